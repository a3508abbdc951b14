#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs that copy-dependencies left in
# aars/, builds R and the resource package with aapt, and tells Robolectric where they are.
# Arguments: the project's root, Android's framework-res.apk, the folder for R's sources.
set -e
root=$1; framework=$2; gen=$3
unpack() {
  for aar in aars/$1/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    mkdir -p "$dir" "$2"
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$2"
  done
}
unpack main classes
unpack test test-libs
res=(); pkgs=()
for dir in aar/*/; do
  [ ! -d "${dir}res" ] || res+=(-S "${dir}res")
  pkgs+=($(grep -o 'package="[^"]*' "${dir}AndroidManifest.xml" | cut -d'"' -f2))
done
mkdir -p "$gen" test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" -J "$gen" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F appcombine.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/appcombine.ap_" \
  "$root/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
