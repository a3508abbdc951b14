/*
 * Base screen whose subclasses draw their text in one app-wide default font through the
 * Calligraphy library. onCreate registers the default font path, and attachBaseContext wraps the
 * context so that inflated text views pick up that font.
 */
package com.example.master.appcombine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //inition fontpath
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("iranS.ttf")
                .build());
    }
    @Override
    protected void attachBaseContext(Context newBase)
    {//"اصلاح فونت"
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
