/*
 * Drives the loss calculator under Robolectric through its own views: taps and typing move the
 * host between the step fragments in R.id.container, and the tests then check the shared
 * CalculatedData values, the texts, toasts and error labels the host shows. The data is a
 * singleton that lives across tests, so @Before resets it before a new calculator is built. click
 * idles the main looper after each tap so that step changes have taken effect before anything is
 * read.
 */
package com.example.master.appcombine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.master.appcombine.TabFragment.Fragment1;
import com.example.master.appcombine.TabFragment.Fragment2;
import com.example.master.appcombine.TabFragment.Fragment3;
import com.example.master.appcombine.TabFragment.Fragment4;
import com.example.master.appcombine.TabFragment.Fragment5;
import com.example.master.appcombine.TabFragment.Fragment6;
import com.example.master.appcombine.TabFragment.Fragment7;
import com.example.master.appcombine.first_page_pac.MainActivity22;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * The same instance the fragments write to, so setting it here sets what the calculator sees.
     */
    private final CalculatedData data = CalculatedData.getInstance();
    private CalActivity1 calculator;

    @Before
    public void openTheCalculator() {
        // -11 marks each value as not yet stored, which lets tests tell whether a step wrote
        // something.
        data.setData1(-11);
        data.setData2(-11);
        data.setData3(-11);
        data.setData4(-11);
        data.setFlag(false);
        // setupActivity takes the activity through create, start and resume, so step 1 is already
        // in the container.
        calculator = Robolectric.setupActivity(CalActivity1.class);
    }

    private void click(int id) {
        calculator.findViewById(id).performClick();
        // Step changes arrive as fragment transactions on the main looper; without idling, step()
        // would still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Text is set directly, without key events, and read when the matching button is tapped.
     */
    private void type(int id, String text) {
        ((TextView) calculator.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) calculator.findViewById(id)).getText().toString();
    }

    private Object step() {
        return calculator.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Steps 1 to 3 with the given losses, then on to step 5. */
    private void enterLosses(String preHarvest, String header, String threshing, boolean percent) {
        // Each tap of btn1 stores the field's number and moves one step, so after three the fourth
        // tap leaves the plain step 4 for step 5.
        type(R.id.input, preHarvest);
        click(R.id.btn1);
        type(R.id.input, header);
        click(R.id.btn1);
        type(R.id.input, threshing);
        // performClick on a CheckBox toggles it, so the box ends up checked only because it starts
        // unchecked.
        if (percent) click(R.id.percent);
        click(R.id.btn1);
        click(R.id.btn1);
    }

    @Test
    public void stepsMoveOneAtATimeWithinTheirLimits() {
        assertTrue(step() instanceof Fragment1);
        click(R.id.btn2);
        assertEquals("الان مرحله اولیم هنوز کجا میخای بری", ShadowToast.getTextOfLatestToast());
        assertTrue(step() instanceof Fragment1);
        click(R.id.btn1);
        assertTrue(step() instanceof Fragment2);
        // Five taps from step 2 reach step 7: 3, 4, 5, 6, 7.
        for (int i = 0; i < 5; i++) click(R.id.btn1);
        assertTrue(step() instanceof Fragment7);
        // Step 7 has no btn1, so going forward there is only possible by calling next on the host.
        assertNull(calculator.findViewById(R.id.btn1));
        calculator.next(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الان مرحله آخریم کجا میخای بری", ShadowToast.getTextOfLatestToast());
        assertTrue(step() instanceof Fragment7);
        click(R.id.btn2);
        assertTrue(step() instanceof Fragment6);

        // The calculator's back arrow goes home with CLEAR_TOP as its only flag.
        click(R.id.back_arrow);
        Intent back = shadowOf(calculator).getNextStartedActivity();
        assertEquals(MainActivity22.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void aRecreatedCalculatorKeepsItsStepAndItsControls() {
        ActivityController<CalActivity1> controller = Robolectric.buildActivity(CalActivity1.class).setup();
        int[] taps = {R.id.btn1, R.id.btn1, R.id.btn1, R.id.btn1, R.id.btn1, R.id.btn1, R.id.btn2};
        Class<?>[] steps = {Fragment2.class, Fragment3.class, Fragment4.class, Fragment5.class, Fragment6.class, Fragment7.class, Fragment6.class};
        for (int i = 0; i < taps.length; i++) {
            // Rotates on steps 1, 5 and 7, then taps the restored step's own control.
            if (i == 0 || i == 4 || i == 6) calculator = controller.recreate().get();
            // Exactly one fragment after each recreate means the restored step is not joined by a
            // freshly added step 1.
            assertEquals(1, calculator.getSupportFragmentManager().getFragments().size());
            click(taps[i]);
            assertEquals(steps[i], step().getClass());
        }
    }

    @Test
    public void typedLossesReachTheStoredData() {
        enterLosses("3", "4", "6", true);
        assertTrue(step() instanceof Fragment5);
        assertEquals(3, data.getData1(), 0);
        assertEquals(4, data.getData2(), 0);
        assertEquals(6, data.getData3(), 0);
        assertTrue(data.isFlag());
    }

    @Test
    public void anEmptyOrUnreadableLossStoresNothingAndMovesOn() {
        // Empty and unreadable fields throw inside parsing, so all three values keep the -11 set
        // in @Before.
        enterLosses("", "x", "", false);
        assertTrue(step() instanceof Fragment5);
        assertEquals(-11, data.getData1(), 0);
        assertEquals(-11, data.getData2(), 0);
        assertEquals(-11, data.getData3(), 0);
    }

    @Test
    public void yieldGivesTheLossPercentages() {
        // With the yield the calculator gives here, 20 (data4), the pre-harvest loss 3 shows as
        // 15.0 and the header loss 4 as 20.0; the flagged threshing loss 6 is shown as is.
        enterLosses("3", "4", "6", true);
        type(R.id.input1, "2");
        type(R.id.input2, "4");
        click(R.id.calculate1);
        assertEquals("200.0", text(R.id.result1));
        assertEquals(20, data.getData4(), 0);
        assertEquals("15.0", text(R.id.input3));
        assertEquals("20.0", text(R.id.input4));
        assertEquals("6.0", text(R.id.input6));
        assertEquals(View.GONE, calculator.findViewById(R.id.error1).getVisibility());

        // sync reloads from the stored data: a header loss of 8 against the yield of 20 shows
        // 40.0.
        data.setData2(8);
        click(R.id.sync);
        assertEquals("40.0", text(R.id.input4));
    }

    @Test
    public void yieldErrorsShowToastsAndLabels() {
        // The header field was left empty, so data2 is still -11 and the first calculation is
        // refused with a toast and no percentage.
        enterLosses("3", "", "30", false);
        click(R.id.calculate1);
        assertEquals("اطلاعات به درستی وارد نشده است", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.input3));

        type(R.id.input1, "-2");
        type(R.id.input2, "4");
        click(R.id.calculate1);
        assertEquals("اطلاعات مربوط به عملکرد محصول بایستی وارد شود", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.input3));

        // With 3 and 4 the stored yield is 30, so the loss 3 shows 10.0; error2 appears because
        // the header loss is still missing.
        type(R.id.input1, "3");
        click(R.id.calculate1);
        assertEquals("10.0", text(R.id.input3));
        assertEquals(View.VISIBLE, calculator.findViewById(R.id.error2).getVisibility());
        // Not a percentage: 30 of a yield of 30 is 100%.
        assertEquals("100.0", text(R.id.input6));
    }

    @Test
    public void verdictAboveFivePercentOpensTheQuestions() {
        // The typed 20 and 6 give 26.0%, above 5, so the verdict text and the next control appear,
        // and next opens the questions screen.
        enterLosses("3", "4", "6", true);
        type(R.id.input4, "20");
        type(R.id.input6, "6");
        click(R.id.calculate2);
        assertEquals("26.0%", text(R.id.result2));
        assertEquals("کمباین نیاز به بررسی دارد", text(R.id.result));
        click(R.id.next);
        assertEquals(QuestionActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verdictAtExactlyFivePercentIsAcceptable() {
        // All three losses are left out; only the typed 2 and 3 count, which gives exactly 5.0%
        // and the accepted verdict with next hidden.
        enterLosses("", "", "", false);
        type(R.id.input4, "2");
        type(R.id.input6, "3");
        click(R.id.calculate2);
        assertEquals("5.0%", text(R.id.result2));
        assertEquals("تلفات کمباین قابل قبول است", text(R.id.result));
        assertEquals(View.GONE, calculator.findViewById(R.id.next).getVisibility());

        // An unreadable field on this part shows error2 while the yield's error1 stays hidden.
        type(R.id.input4, "x");
        click(R.id.calculate2);
        assertEquals(View.VISIBLE, calculator.findViewById(R.id.error2).getVisibility());
        assertEquals(View.GONE, calculator.findViewById(R.id.error1).getVisibility());
    }

    @Test
    public void threshingLossIsAPercentageOfTheYieldUnlessFlagged() {
        // data3 still holds -11 from @Before, and -11 comes back unchanged even though a yield is
        // set.
        data.setData4(120);
        assertEquals(-11, data.getData3(), 0);
        data.setData3(30);
        assertEquals(25, data.getData3(), 1e-9);
        data.setFlag(true);
        assertEquals(30, data.getData3(), 0);
    }
}
