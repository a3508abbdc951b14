/*
 * Menu screen with two tappable layouts that each open another screen, and a back arrow that
 * returns to MainActivity22. All listeners are attached in onCreate after setContentView, because
 * findViewById only finds views once the layout has been inflated.
 */
package com.example.master.appcombine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.master.appcombine.first_page_pac.MainActivity22;

public class ActivityButton3 extends AppCompatActivity {
    LinearLayout btn1,btn2;
    ImageView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button3);

        btn1=findViewById(R.id.btn1_layout);
        btn2=findViewById(R.id.btn2_layout);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity, which is a different screen from the MainActivity22 that the
                // back arrow targets.
                Intent mainEntry =new Intent(getBaseContext(),MainActivity.class);
                startActivity(mainEntry);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resourceEntry=new Intent(getBaseContext(),ResourceActivity.class);
                startActivity(resourceEntry);

            }
        });


        back=findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backPress=new Intent(getBaseContext(),MainActivity22.class);
                // With CLEAR_TOP, if MainActivity22 is already in the task, the screens above it
                // are closed instead of a new copy being stacked on top.
                backPress.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backPress);
            }
        });

    }
}
