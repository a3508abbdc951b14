/*
 * Screen that only shows the activity_id layout and a back arrow. The arrow returns to
 * MainActivity22 with CLEAR_TOP, so if that screen is already in the task, the screens above it
 * are closed instead of a second copy being stacked.
 */
package com.example.master.appcombine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.master.appcombine.first_page_pac.MainActivity22;

public class Id extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_id);


        ImageView back;

        back=findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backPress=new Intent(getBaseContext(),MainActivity22.class);
                backPress.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backPress);
            }
        });
    }
}
