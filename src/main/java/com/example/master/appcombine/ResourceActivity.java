/*
 * Screen that shows the activity_resource layout in the font inherited from BaseActivity. Its back
 * arrow returns to ActivityButton3, the menu that opens this screen, and uses CLEAR_TOP so the
 * screens above an existing ActivityButton3 are closed.
 */
package com.example.master.appcombine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ResourceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource);
        ImageView back;

        back=findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backPress=new Intent(getBaseContext(),ActivityButton3.class);
                backPress.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(backPress);
            }
        });
    }
}
