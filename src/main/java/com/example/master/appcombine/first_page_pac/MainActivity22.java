/*
 * Home screen: it sets the window to right-to-left layout and hosts the auto-scrolling picture
 * slider in fragment_container. It also wires four button layouts so that each one starts another
 * activity with a plain Intent.
 */
package com.example.master.appcombine.first_page_pac;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.example.master.appcombine.ActivityButton3;
import com.example.master.appcombine.CalActivity1;
import com.example.master.appcombine.Id;
import com.example.master.appcombine.QuestionActivity;
import com.example.master.appcombine.R;

public class MainActivity22 extends AppCompatActivity {
    LinearLayout btnLayout3,btnLayout1,btnLayout4,btnLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main22);
        // A slider is built on every onCreate, with main_page_pictures placed in its arguments
        // bundle as the group name.
        PictureViewPagerFragment pictureViewPagerFragment = PictureViewPagerFragment.getInstance("main_page_pictures");
        // After a re-creation the system has restored the slider, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pictureViewPagerFragment).commit();
        }
        // Runs after setContentView, once the decor view exists, so the whole screen, buttons
        // included, lays out right to left.
        forceRTLIfSupported();

        // btn_2 opens CalActivity1, btn_1 opens QuestionActivity, btn_4 opens ActivityButton3, and
        // btn_3 opens Id.
        btnLayout2=findViewById(R.id.btn_2);
        btnLayout1=findViewById(R.id.btn_1);
        btnLayout4=findViewById(R.id.btn_4);
        btnLayout3=findViewById(R.id.btn_3);
        btnLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBaseContext serves as the Intent's context here and in the three handlers
                // below.
                Intent intent = new Intent(getBaseContext(), CalActivity1.class);
                startActivity(intent);

        }
    });
        btnLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), QuestionActivity.class);
                startActivity(intent);

            }
        });
        btnLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ActivityButton3.class);
                startActivity(intent);

            }
        });
        btnLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), Id.class);
                startActivity(intent);

            }
        });
    }

    /**
     * setLayoutDirection exists only from API 17. The version check skips it on older devices,
     * where the default direction stays, and the annotation tells lint that the call is guarded.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

}
