/*
 * Tests the home screen as the launcher opens it: the slider fragment with its page dots, the
 * timer that turns the pages, what survives a recreate, and where each tile leads. The pager and
 * dot container are looked up once per test in @Before; activeDot reads which dot shows the active
 * drawable, and waitForTick lets the real timer run while the main looper is idled.
 */
package com.example.master.appcombine.first_page_pac;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.master.appcombine.ActivityButton3;
import com.example.master.appcombine.CalActivity1;
import com.example.master.appcombine.Id;
import com.example.master.appcombine.QuestionActivity;
import com.example.master.appcombine.R;
import com.example.master.appcombine.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity22 home;
    private ViewPager pager;
    private LinearLayout dots;

    @Before
    public void startAsTheLauncherDoes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cast holds only while the manifest's launcher activity is MainActivity22; otherwise
        // setup fails with a ClassCastException.
        home = (MainActivity22) Start.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        pager = home.findViewById(R.id.view_pager);
        dots = home.findViewById(R.id.SliderDots);
    }

    /**
     * Returns the index of the dot drawn with active_dot, or -1 when none is, and fails if two
     * are.
     */
    private int activeDot() {
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Robolectric's shadow records the resource a drawable was loaded from, which is
            // compared because drawables have no useful equality.
            int resource = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            if (resource == R.drawable.active_dot) {
                assertEquals("only one dot is active", -1, active);
                active = i;
            }
        }
        return active;
    }

    /** Waits, at most 4 s, for the timer to move the pager. */
    private void waitForTick() throws InterruptedException {
        int page = pager.getCurrentItem();
        // Sleeps in 100 ms slices so the timer thread can post its page change, then idles the
        // main looper to run it. It stops on the first change or after 4000 ms and never fails
        // itself; the assertions that follow catch a timer that did not fire.
        for (int waited = 0; pager.getCurrentItem() == page && waited < 4000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensOnTheSliderAndFourTiles() {
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PictureViewPagerFragment);
        // Four pages and four dots: one dot per page.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertEquals(0, activeDot());
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());
        // The tile's first child is its label, read to check the text shown on the calculator
        // tile.
        assertEquals("محاسبه تلفات", ((TextView) ((LinearLayout) home.findViewById(R.id.btn_2)).getChildAt(0)).getText().toString());
    }

    @Test
    public void timerAdvancesAndWrapsWhileTheDotsFollow() throws Exception {
        // Starting on the last page makes the next tick wrap to page 0 and the one after go to
        // page 1.
        pager.setCurrentItem(3);
        assertEquals(3, activeDot());
        waitForTick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, activeDot());
        waitForTick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, activeDot());
    }

    @Test
    public void aRecreatedHomeHoldsOneSliderAndStopsTheOldTimer() {
        // A separate controller is used because the activity from @Before cannot be recreated
        // through it.
        ActivityController<MainActivity22> controller = Robolectric.buildActivity(MainActivity22.class).setup();
        PictureViewPagerFragment old = (PictureViewPagerFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        List<Fragment> fragments = controller.recreate().get().getSupportFragmentManager().getFragments();
        // One fragment after recreate means the restored slider is not joined by a second one
        // added in onCreate.
        assertEquals(1, fragments.size());
        assertEquals(2, fragments.get(0).getChildFragmentManager().getFragments().size());
        try {
            // java.util.Timer throws IllegalStateException when scheduling after cancel, so
            // reaching fail means the old slider's timer was never cancelled.
            old.timer.schedule(new TimerTask() { public void run() { } }, 0);
            fail("the old slider's timer still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void eachTileOpensItsScreen() {
        // The tiles and screens are paired by index, and the intents are read in tap order.
        int[] tiles = {R.id.btn_2, R.id.btn_1, R.id.btn_4, R.id.btn_3};
        Class<?>[] screens = {CalActivity1.class, QuestionActivity.class, ActivityButton3.class, Id.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
