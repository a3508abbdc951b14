/*
 * Inflates activity_question on top of BaseActivity and turns the back arrow into a button that
 * starts MainActivity22. Nothing else on the screen is wired, so it has no state and no order of
 * calls to keep.
 */
package com.example.master.appcombine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.master.appcombine.first_page_pac.MainActivity22;

/**
 * Questions screen, opened from the home tile and from step 5 when the losses are too high. Its
 * back arrow returns to MainActivity22.
 */
public class QuestionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ImageView back;

        back=findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backPress=new Intent(getBaseContext(),MainActivity22.class);
                // CLEAR_TOP is the intent's only flag, the exact value ScreensTest expects. If the
                // home screen is already in the task, the screens stacked on it, this one
                // included, are finished instead of a second home being added.
                backPress.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backPress);
            }
        });
    }
}
