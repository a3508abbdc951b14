/*
 * Inflates activity_main on top of BaseActivity and turns the back arrow into a button that starts
 * ActivityButton3.
 */
package com.example.master.appcombine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Guide screen, opened from ActivityButton3, to which its back arrow returns.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImageView back;

        back=findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backPress=new Intent(getBaseContext(),ActivityButton3.class);
                // setFlags replaces every flag on the intent, so CLEAR_TOP is its only flag, which
                // is the exact value ScreensTest checks; CLEAR_TOP finishes the activities above
                // an ActivityButton3 already in the task rather than stacking a second copy.
                backPress.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backPress);
            }
        });
    }
}
