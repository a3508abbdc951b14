/*
 * Auto-scrolling image carousel. onCreateView builds four PictureItemFragment pages, shows them in
 * a ViewPager through the child fragment manager, and adds one indicator dot per page. A page
 * change, by swipe or by timer, lights the matching dot and sets currentPage to the next index. A
 * Timer fires after 500 ms and then every 3000 ms, posting a Runnable to a main-thread Handler
 * that moves the pager to currentPage and wraps to 0 after the last page.
 */
package com.example.master.appcombine.first_page_pac;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.master.appcombine.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PictureViewPagerFragment extends Fragment {
    ViewPager mViewPager;
    List<PictureItemFragment> mItems;
    private static final String PICTURE_GROUP_NAME_TAG="picture_id";
    String groupName;
    LinearLayout sliderDotspanel;
    private int dotscount;
    private ImageView[] dots;
    /**
     * Index of the page the timer shows next; onPageSelected and Update both write it on the main
     * thread.
     */
    int currentPage;
    Timer timer;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    int NUM_PAGES;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.picture_view_pager_fragment,container,false);
        // The list, dots and timer are rebuilt on each view creation, so they belong to one view
        // at a time.
        mItems=new ArrayList<>();
        groupName=getArguments().getString(PICTURE_GROUP_NAME_TAG);
        mItems.add(PictureItemFragment.getInstance(R.drawable.pictuere1));
        mItems.add(PictureItemFragment.getInstance(R.drawable.pictuere5));
        mItems.add(PictureItemFragment.getInstance(R.drawable.pictuere2));
        mItems.add(PictureItemFragment.getInstance(R.drawable.pictuere6));

        sliderDotspanel = view.findViewById(R.id.SliderDots);
        dotscount = mItems.size();
        // One dot per page, so dots[position] in onPageSelected stays in range.
        dots = new ImageView[dotscount];


        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.non_active_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 8 px gap is not scaled for screen density.
            params.setMargins(8, 0, 8, 0);

            sliderDotspanel.addView(dots[i], params);

        }
        dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.active_dot));
        mViewPager=view.findViewById(R.id.view_pager);
        FragmentManager fm=getChildFragmentManager();
        // getItem hands out the prebuilt instances from mItems; getCount is 4, matching dotscount.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public int getCount() {
                return mItems.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for(int i = 0; i< dotscount; i++){
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.non_active_dot));
                }



                // The dot at the selected position is lit, as dots[0] is for the first page at start.
                dots[position].setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.active_dot));
                // Storing position + 1 makes the timer continue from the page after the one just
                // shown, even after a manual swipe.
                currentPage=position+1;

            }

            @Override
            public void onPageScrollStateChanged(int state) {



            }
        });
        NUM_PAGES=mItems.size();
        // Created while onCreateView runs on the main thread, so Update runs there and may touch
        // the ViewPager.
        final  Handler handler=new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Worked: NUM_PAGES is 4, and after the last page is selected currentPage is 4,
                // which resets to 0 so the next tick returns to the first picture.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                try {
                    // Post-increment shows currentPage and then advances it, and onPageSelected
                    // sets the same value again; any exception is ignored.
                    mViewPager.setCurrentItem(currentPage++, true);
                }catch (Exception e){

                }
            }
        };

         // TimerTask.run executes on the Timer's own thread, which is why it only posts Update
         // instead of touching views.
         timer = new Timer(); // This will create a new Thread
        timer .schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        return view;
     }

    @Override
    public void onDestroyView() {
        // Each view gets its own timer, so the old one stops with its view.
        timer.cancel();
        super.onDestroyView();
    }
    public static PictureViewPagerFragment getInstance(String groupName){
        Bundle bundle=new Bundle();
        bundle.putString(PICTURE_GROUP_NAME_TAG,groupName);
        PictureViewPagerFragment fragment=new PictureViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
