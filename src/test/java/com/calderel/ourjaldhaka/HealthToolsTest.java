/*
 * Drives the health tools menu under Robolectric. Each test builds the menu screen, clicks one of
 * its buttons and checks the dialog, toast or next screen that results. Dialog tools are read back
 * through ShadowDialog's latest dialog and confirmed with ok(), which also drains the main looper.
 * Screen tools go through open(), which checks the recorded intent and builds the started activity
 * from it. Expected values are worked out from the inputs, such as 70 kg giving 2.31 litres, so a
 * changed formula or band edge fails here. The default time zone is captured per instance and
 * restored after every test.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The health tools of the home card bmi: BMI, due date, child chart, water, heart rate, stress. */
@RunWith(RobolectricTestRunner.class)
public class HealthToolsTest {
    /**
     * JUnit makes a new instance per test, so this holds the zone that was in force before that
     * test changed anything.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs after every test so the UTC zone set by the due-date test does not leak into later
     * tests in the same process.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * setup() runs the full create, start and resume sequence, so the buttons are laid out and
     * clickable; no intent is passed, so any extras the screen reads are absent.
     */
    private static BMIMainActivity menu() {
        return Robolectric.buildActivity(BMIMainActivity.class).setup().get();
    }

    /** Clicks the menu's button and builds the screen it starts. */
    private static <T extends Activity> T open(int button, Class<T> type) {
        BMIMainActivity menu = menu();
        menu.findViewById(button).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Idling the main looper after the click runs what the click posted, such as the dismissal,
     * the next dialog or an activity start, so callers can assert at once.
     */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call presses button1 again, so a fresh input dialog becomes the latest one. The fields
     * take feet, inches and kilograms. The dialog is returned so callers can check whether invalid
     * input kept it open.
     */
    private static AlertDialog bmiDialog(BMIMainActivity menu, String feet, String inches, String kg) {
        menu.findViewById(R.id.button1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_feet)).setText(feet);
        ((EditText) dialog.findViewById(R.id.input_inches)).setText(inches);
        ((EditText) dialog.findViewById(R.id.input_weight)).setText(kg);
        ok(dialog);
        return dialog;
    }

    @Test
    public void bmiFromTheHomeCardThroughBothDialogsToTheBar() throws Exception {
        Net.startServer();
        MainActivity main = StartTest.startOnline();
        Intent next = StartTest.openCard(main, "বিএমআই-স্বাস্থ্য");
        // The menu is built from the card's intent, as the home screen would launch it.
        BMIMainActivity menu = Robolectric.buildActivity(BMIMainActivity.class, next).setup().get();

        AlertDialog input = bmiDialog(menu, "5", "7", "65");
        // Valid input closes the input dialog, which makes the result dialog the latest one.
        assertFalse(input.isShowing());
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("আপনার BMI: 22.4", shadowOf(result).getTitle().toString());
        assertTrue(shadowOf(result).getMessage().toString().startsWith("অভিনন্দন!"));
        ok(result);
        next = shadowOf(menu).getNextStartedActivity();
        // The result's positive button starts the bar screen with the value as a float extra; the
        // tolerance absorbs float rounding.
        assertEquals(22.4f, next.getFloatExtra("bmi", 0), 0.05f);

        BMIActivity bar = Robolectric.buildActivity(BMIActivity.class, next).setup().get();
        // Moving the looper clock on by a second lets delayed work on the bar screen run before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("BMI: 22.4", bar.tvBMI.getText().toString());
        assertEquals("স্ট্যাটাস: স্বাভাবিক ওজন", bar.tvCategory.getText().toString());
        assertEquals(22, bar.progressBar.getProgress());
    }

    @Test
    public void bmiDialogRefusesEmptyAndNonNumericInputAndStaysOpen() {
        BMIMainActivity menu = menu();
        // An empty inches field gets the fill-all-fields toast, and the dialog stays showing
        // instead of closing on the button.
        AlertDialog dialog = bmiDialog(menu, "5", "", "65");
        assertEquals("সবগুলো ঘর পূরণ করুন!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A fractional feet value is present but not accepted, so a different toast appears, and
        // again the dialog remains open.
        dialog = bmiDialog(menu, "5.5", "0", "65");
        assertEquals("সঠিক মান দিন!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void bmiCategoriesSplitAt18_5_25_30WithEachBoundInTheHigherBand() {
        // Each bound is paired with a value just under it. 18.4 is below normal while 18.5 is
        // normal, and 25 and 30 each open the next band, so every bound belongs to the higher
        // band.
        float[] values = {18.4f, 18.5f, 24.9f, 25f, 30f};
        String[] bands = {"কম ওজন", "স্বাভাবিক ওজন", "স্বাভাবিক ওজন", "ওজন বেশি", "স্থূলতা (মোটা)"};
        for (int i = 0; i < values.length; i++) {
            // The bar screen is built straight from an intent that carries only the float extra,
            // which skips the menu dialogs.
            Intent intent = new Intent().putExtra("bmi", values[i]);
            BMIActivity bar = Robolectric.buildActivity(BMIActivity.class, intent).setup().get();
            assertEquals("স্ট্যাটাস: " + bands[i], bar.tvCategory.getText().toString());
        }
    }

    @Test
    public void pregnancyDueDateIs280DaysOnWithTimeLeftOrTheChildsAge() {
        // UTC keeps day arithmetic free of daylight-saving shifts, so adding 280 days lands on the
        // same date the app computes.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        BMIMainActivity menu = menu();
        // 100 days ago plus 280 gives a due date 180 days ahead: six 30-day months, 0 days, and
        // 180 / 7 = 25 whole weeks. 680 days ago puts the due date 400 days back, which reads as a
        // child's age of 1 year and 1 month; the remaining days are not checked.
        String[] expected = {"সময় বাকি:\n6 মাস 0 দিন\n(25 সপ্তাহ)", ":\n1 বছর 1 মাস "};
        int[] daysAgo = {100, 280 + 400};
        for (int i = 0; i < 2; i++) {
            menu.findViewById(R.id.button2).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The picker refuses future dates, so the chosen date always lies in the past.
            assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -daysAgo[i]);
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            ok(picker);
            // The same calendar moved forward 280 days is the expected due date. It is formatted
            // with the menu's own dateFormat so the strings match.
            day.add(Calendar.DAY_OF_MONTH, 280);
            String message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
            assertTrue(message, message.contains(menu.dateFormat.format(day.getTime())));
            assertTrue(message, message.contains(expected[i]));
        }
    }

    @Test
    public void childChartShowsItsChart() {
        ChildChartActivity chart = open(R.id.button3, ChildChartActivity.class);
        // The path follows the layout: the content root, its scroll container, the first group
        // inside it, and that group's second child, the image. A changed layout breaks these
        // casts.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(1);
        // A non-null drawable shows the chart resource was set on the image.
        assertNotNull(image.getDrawable());
    }

    @Test
    public void waterIntakeIs33mlPerKgAndRefusesEmptyZeroAndText() {
        WaterIntakeActivity water = open(R.id.button4, WaterIntakeActivity.class);
        String[] inputs = {"", "0", "abc"};
        String[] toasts = {"ওজন দিন", "সঠিক ওজন দিন", "সঠিক সংখ্যা লিখুন"};
        // Empty, zero and non-numeric weights each get their own toast and leave the result empty,
        // so every check stops before any result is written.
        for (int i = 0; i < inputs.length; i++) {
            water.weightInput.setText(inputs[i]);
            water.findViewById(R.id.btnCalculate).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals("", water.resultText.getText().toString());
        }
        // 70 kg × 33 ml = 2310 ml, shown as 2.31 litres and followed by a blank line and further
        // text that is not checked.
        water.weightInput.setText("70");
        water.findViewById(R.id.btnCalculate).performClick();
        assertTrue(water.resultText.getText().toString().startsWith("আপনার দৈনিক পানির প্রয়োজন: 2.31 লিটার\n\n"));
    }

    @Test
    public void heartRateBandsAt60_70_80AndRefusesEmptyZeroAndFractions() {
        HeartRateActivity heart = open(R.id.button5, HeartRateActivity.class);
        // 72.5 is refused with the not-a-number toast, so the pulse must be a whole number.
        String[] inputs = {"", "0", "72.5"};
        String[] toasts = {"RHR দিন", "সঠিক RHR দিন", "সঠিক সংখ্যা লিখুন"};
        for (int i = 0; i < inputs.length; i++) {
            heart.edtPulse.setText(inputs[i]);
            heart.btnCalculate.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals("", heart.resultText.getText().toString());
        }
        // The values are paired around each edge. 59 is in the top band, 60 and 70 share the next,
        // 71 and 80 the next, and 81 is in the lowest, so 60 opens a band while 70 and 80 close
        // theirs inclusively.
        String[] bpm = {"59", "60", "70", "71", "80", "81"};
        String[] bands = {"উৎকৃষ্ট", "ভালো", "ভালো", "মধ্যম", "মধ্যম", "দুর্বল"};
        for (int i = 0; i < bpm.length; i++) {
            heart.edtPulse.setText(bpm[i]);
            heart.btnCalculate.performClick();
            assertTrue(bpm[i], heart.resultText.getText().toString().startsWith("আপনার ফিটনেস: " + bands[i] + " ফিটনেস"));
        }
    }

    @Test
    public void stressLevelBandsAt3And6AndAllQuestionsNeeded() {
        StressLevelActivity stress = open(R.id.button6, StressLevelActivity.class);
        // With only the first question answered, the all-answers check fails and the questions
        // stay visible.
        stress.questionOneGroup.check(R.id.questionOneGroupLow);
        stress.findViewById(R.id.btnCalculate).performClick();
        assertEquals("সব প্রশ্নের উত্তর দিন", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, stress.questionLayout.getVisibility());

        // answers per question (0 low .. 2 high): sums 3, 4, 6, 7
        int[][] answers = {{0, 0, 0}, {0, 0, 1}, {1, 1, 1}, {2, 1, 1}};
        // These levels show that a sum of 3 is low, 4 through 6 is medium and 7 is high, so the
        // bands split after 3 and after 6.
        String[] levels = {"কম", "মাঝারি", "মাঝারি", "উচ্চ"};
        RadioGroup[] groups = {stress.questionOneGroup, stress.questionTwoGroup, stress.questionThreeGroup};
        for (int i = 0; i < answers.length; i++) {
            // The child position stands for the answer, so the radio buttons must sit directly in
            // each group in low-to-high order. Checking one replaces the previous round's choice.
            for (int q = 0; q < 3; q++) groups[q].check(groups[q].getChildAt(answers[i][q]).getId());
            stress.findViewById(R.id.btnCalculate).performClick();
            assertTrue(stress.resultText.getText().toString().startsWith("আপনার স্ট্রেস লেভেল: " + levels[i] + " স্ট্রেস"));
        }
        // Only a complete set of answers makes the result panel replace the questions.
        assertEquals(View.GONE, stress.questionLayout.getVisibility());
        assertEquals(View.VISIBLE, stress.resultLayout.getVisibility());
    }
}
