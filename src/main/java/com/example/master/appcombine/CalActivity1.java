/*
 * Step-by-step flow that shows seven fragments one at a time in a single container. The fragments
 * move forward or back by a given count through the NextBackCallback methods. next and previous
 * check the target index, show a toast when it would leave 0..6, and otherwise replace the
 * fragment on screen. Across re-creation, the current index is the only state carried over: it is
 * saved in onSaveInstanceState and read back in onCreate.
 */
package com.example.master.appcombine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.master.appcombine.TabFragment.Fragment1;
import com.example.master.appcombine.TabFragment.Fragment2;
import com.example.master.appcombine.TabFragment.Fragment3;
import com.example.master.appcombine.TabFragment.Fragment4;
import com.example.master.appcombine.TabFragment.Fragment5;
import com.example.master.appcombine.TabFragment.Fragment6;
import com.example.master.appcombine.TabFragment.Fragment7;
import com.example.master.appcombine.first_page_pac.MainActivity22;

public class CalActivity1 extends BaseActivity implements NextBackCallback {

    /**
     * Bundle key for the index of the step on screen.
     */
    private static final String CURRENT_FRAGMENT_TAG="current_fragment";
    int currentFragment=0;
    /**
     * Number of steps. It must match the length of fragments, because indexes are checked against
     * itemsCount - 1.
     */
    int itemsCount=7;
    FragmentManager fm;
    ImageView back;
    /**
     * Built when the activity object is constructed, before onCreate runs, with this activity
     * passed to each step's getInstance.
     */
    Fragment [] fragments=new Fragment[]{Fragment1.getInstance(this),
            Fragment2.getInstance(this),
            Fragment3.getInstance(this),
            Fragment4.getInstance(this),
            Fragment5.getInstance(this),
            Fragment6.getInstance(this),
            Fragment7.getInstance(this)
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal1);
        fm = getSupportFragmentManager();
        // Starts at step 0. Later steps replace this fragment. After a re-creation the system has
        // restored the shown step, so only its index is read back.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, fragments[currentFragment]).commit();
        } else {
            currentFragment=savedInstanceState.getInt(CURRENT_FRAGMENT_TAG);
        }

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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_FRAGMENT_TAG,currentFragment);
    }

    @Override
    public void next(int itemNumber) {
        // The highest valid index is itemsCount - 1 = 6. For example, at step 5, next(2) targets 7
        // and only shows the toast, while next(1) moves to 6.
        if (currentFragment+itemNumber>itemsCount-1){
            Toast.makeText(getBaseContext(),"الان مرحله آخریم کجا میخای بری",Toast.LENGTH_SHORT).show();
            return;
        }
        currentFragment+=itemNumber;
        // When the target is already within 0..6, the remainder leaves it unchanged.
        currentFragment%=itemsCount;
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragments[currentFragment]).commit();
    }

    @Override
    public void previous(int itemNumber) {
        // For example, at step 1, previous(2) targets -1 and only shows the toast, while
        // previous(1) moves to 0.
        if (currentFragment-itemNumber<0){
            Toast.makeText(getBaseContext(),"الان مرحله اولیم هنوز کجا میخای بری",Toast.LENGTH_SHORT).show();
            return;
        }
        currentFragment-=itemNumber;
        if (currentFragment<0){
            currentFragment+=itemsCount;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragments[currentFragment]).commit();
    }
}
