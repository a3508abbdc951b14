/*
 * Starts the launcher activity, replays a list of taps and text entries read from a system
 * property, and after each one prints the visible views and the latest toast. open is public and
 * static because HomeTest and ScreensTest use it to build an activity from a started intent.
 */
package com.example.master.appcombine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here; not a test: nothing is asserted, and the
 * default test run leaves it out. It starts the activity that the manifest names for
 * MAIN/LAUNCHER, then does the taps (a view's id) and typing (id=text) given in -Dtaps, in order,
 * opening each activity that a step starts, and prints the screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so whatever activity is declared as launcher
        // is the one the run starts with.
        Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        print(activity, "start");
        // An unset or blank property splits into a single empty string, which the check below
        // skips.
        for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
            if (step.isEmpty()) continue;
            // The limit of 2 keeps any further '=' as part of the typed text.
            String[] parts = step.split("=", 2);
            View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", context.getPackageName()));
            if (parts.length == 2) ((TextView) view).setText(parts[1]);
            else view.performClick();
            // Idling runs the posted work, such as fragment transactions and toasts, before the
            // screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            // Only the next started intent is taken, so when a step starts several activities the
            // run moves to the first one.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) activity = open(started);
            print(activity, step);
        }
    }

    public static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed through so the new activity sees the same extras and flags, and
        // setup takes it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity, String step) {
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // Resetting makes each printed step show only a toast raised by that step.
        ShadowToast.reset();
    }

    /** Each shown view with an id and text: its own text, or that of the text views inside it. */
    private static void print(View view) {
        // A hidden view is skipped with all its children, so only what is on screen is printed.
        if (!view.isShown()) return;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A child without an id adds its text to its parent, so a tile made of a layout
                // and a label prints as the layout's id with the label's text.
                if (child.getId() == View.NO_ID && child instanceof TextView && child.isShown()) text += ((TextView) child).getText();
                print(child);
            }
        }
        // Views with no id are never printed themselves; their text only shows through an ancestor
        // that has one.
        if (view.getId() != View.NO_ID && !text.isEmpty())
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + text);
    }
}
