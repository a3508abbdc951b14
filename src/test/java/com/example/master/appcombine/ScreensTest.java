/*
 * Checks the navigation among the info screens: which screen each control opens, that every back
 * arrow returns with CLEAR_TOP alone, each screen's title, and which titles carry the app font.
 * Started intents are read from Robolectric's shadow of the activity rather than followed, except
 * where Start.open builds the next screen from one.
 */
package com.example.master.appcombine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.example.master.appcombine.first_page_pac.MainActivity22;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * getNextStartedActivity returns null when the tap started nothing, so assertOpens then fails
     * on a NullPointerException.
     */
    private static Intent tap(Activity from, int id) {
        from.findViewById(id).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    /**
     * assertEquals on getFlags requires CLEAR_TOP and nothing else; an added flag fails the check.
     */
    private static void assertBackTo(Class<?> target, Activity screen) {
        Intent back = tap(screen, R.id.back_arrow);
        assertOpens(target, back);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void hubOpensTheGuideAndResourcesAndGoesHome() throws Exception {
        Intent toHub = tap(Robolectric.setupActivity(MainActivity22.class), R.id.btn_4);
        assertOpens(ActivityButton3.class, toHub);
        // Building the hub from the very intent the home tile sent checks that this intent is
        // enough to open it.
        Activity hub = Start.open(toHub);
        assertOpens(MainActivity.class, tap(hub, R.id.btn1_layout));
        assertOpens(ResourceActivity.class, tap(hub, R.id.btn2_layout));
        assertBackTo(MainActivity22.class, hub);
    }

    @Test
    public void infoScreensShowTheirTitlesAndGoBack() {
        Activity id = Robolectric.setupActivity(Id.class);
        assertEquals("شناسنامه", title(id));
        assertBackTo(MainActivity22.class, id);
        Activity resources = Robolectric.setupActivity(ResourceActivity.class);
        assertEquals("منابع", title(resources));
        assertBackTo(ActivityButton3.class, resources);
        Activity questions = Robolectric.setupActivity(QuestionActivity.class);
        assertEquals("پرسش‌ها", title(questions));
        assertBackTo(MainActivity22.class, questions);
        Activity guide = Robolectric.setupActivity(MainActivity.class);
        assertEquals("راهنما", title(guide));
        assertBackTo(ActivityButton3.class, guide);
    }

    @Test
    public void screensOnBaseActivityUseTheAppFont() {
        // assertSame below compares object identity, so it relies on Calligraphy's TypefaceUtils
        // returning the cached Typeface for the same asset path.
        Typeface appFont = TypefaceUtils.load(RuntimeEnvironment.getApplication().getAssets(), "iranS.ttf");
        for (Class<? extends Activity> screen : Arrays.asList(CalActivity1.class, ResourceActivity.class, QuestionActivity.class, MainActivity.class)) {
            assertSame(screen.getSimpleName(), appFont, ((TextView) Robolectric.setupActivity(screen).findViewById(R.id.title)).getTypeface());
        }
        // The Id screen's title must not carry the app font, so the font is not coming from a
        // layout shared by every screen.
        assertNotSame(appFont, ((TextView) Robolectric.setupActivity(Id.class).findViewById(R.id.title)).getTypeface());
    }
}
