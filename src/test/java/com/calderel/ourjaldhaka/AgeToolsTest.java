/*
 * Robolectric tests that reach each calculator the way a user does: open clicks a button on
 * AgeMainActivity, takes the intent it sent and builds the target screen from it. Input goes in
 * either key by key through type, so the input masks see single keystrokes, or directly through
 * set. Date pickers are driven by pick, and results are read from views, toasts, the clipboard and
 * share intents.
 */
package com.calderel.ourjaldhaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The age menu's seven calculators, each opened by its menu button. */
@RunWith(RobolectricTestRunner.class)
public class AgeToolsTest {
    /**
     * Tests open screens by their position in this array, and the ids' names don't match what they
     * start: 0 age calculator, 1 age difference, 2 exam countdown, 3 zakat, 4 anniversary, 5 love
     * calculator, 6 BoyoskoVataActivity.
     */
    private static final int[] BUTTONS = {R.id.btnAgeCalculator, R.id.btnAgeDifference, R.id.btnAnniversary,
            R.id.btnBmi, R.id.heartRateBtn, R.id.btnHeart, R.id.examCountdownBtn};

    /** Clicks the menu's button and builds the screen it starts from the intent it sent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(int button) throws Exception {
        AgeMainActivity menu = Robolectric.buildActivity(AgeMainActivity.class).setup().get();
        menu.findViewById(BUTTONS[button]).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // The class comes from the intent, so the cast to T is unchecked; a test that asks for the
        // wrong type fails with ClassCastException at its assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Building with the same intent passes its extras on to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void pick(Calendar c) {
        // This needs the dialog that the last click opened. The positive click delivers the date,
        // and idling the main looper runs anything that was posted before the test reads the
        // result.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar day(int fieldAmount, int field) {
        // The current time of day is kept; for example, day(-30, Calendar.YEAR) is today's date 30
        // years back.
        Calendar c = Calendar.getInstance();
        c.add(field, fieldAmount);
        return c;
    }

    private static void type(EditText field, String keys) {
        // Appending one character at a time fires the text watchers once per keystroke, as real
        // typing would; "25052000" then shows as "25-05-2000".
        for (char c : keys.toCharArray()) field.append(String.valueOf(c));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String sharedText(Activity a) {
        // The started activity is a chooser, so the text sits inside the wrapped EXTRA_INTENT; if
        // nothing was started this throws NullPointerException.
        return shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static String clip(Activity a) {
        return a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void ageCalculatorBorrowsDaysThenMonthsSharesResetsAndPicks() throws Exception {
        AgeCalculatorActivity a = open(0);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        assertEquals(format.format(Calendar.getInstance().getTime()), text(a, R.id.editTextToday));
        set(a, R.id.editTextToday, "10-05-2024");
        EditText birth = a.findViewById(R.id.edtBirthDate);
        type(birth, "25052000");
        assertEquals("25-05-2000", birth.getText().toString());
        click(a, R.id.btnCalculateAge);
        // Traced: days 10 - 25 is negative, so 31 days are borrowed and 10 + 31 - 25 = 16. Months
        // 4 - 5 is negative, so a year is borrowed and 4 + 12 - 5 = 11. Years 2023 - 2000 = 23.
        assertTrue(text(a, R.id.txtYear).contains("23 বছর 11 মাস 16 দিন"));
        assertTrue(text(a, R.id.txtdDay).contains("মিথুন"));
        assertEquals(View.VISIBLE, vis(a, R.id.btnReset));
        // btnReset shares the result rather than resetting it; btnResetDate below is the button
        // that clears.
        click(a, R.id.btnReset);
        assertTrue(sharedText(a).contains("23 বছর 11 মাস 16 দিন"));

        click(a, R.id.btnResetDate);
        assertEquals("", birth.getText().toString());
        assertEquals(View.GONE, vis(a, R.id.txtYear));
        assertEquals(View.GONE, vis(a, R.id.btnReset));
        // Clicking the birth field opens a date picker, and the picked date is written in the same
        // dd-MM-yyyy form.
        birth.performClick();
        Calendar picked = day(-30, Calendar.YEAR);
        pick(picked);
        assertEquals(format.format(picked.getTime()), birth.getText().toString());
    }

    @Test
    public void ageCalculatorMasksAndRefusesEmptyFutureAndBadDates() throws Exception {
        AgeCalculatorActivity a = open(0);
        EditText birth = a.findViewById(R.id.edtBirthDate);
        click(a, R.id.btnCalculateAge);
        assertEquals("তারিখ, মাস ও বছর দিন", ShadowToast.getTextOfLatestToast());
        type(birth, "12");
        // Typing "12" adds a dash, and deleting that dash leaves "12", so the mask does not put
        // the dash straight back.
        birth.getText().delete(2, 3);
        assertEquals("backspace after the dash", "12", birth.getText().toString());
        // A day over 31 and a month over 12 are clamped down, a year below 2000 is raised to 2000,
        // a ninth digit is dropped, four digits stop at "12-05-", and 2999 is kept.
        String[][] masks = {{"35132024", "31-12-2024"}, {"01010999", "01-01-2000"}, {"010120001", "01-01-2000"},
                {"1205", "12-05-"}, {"01012999", "01-01-2999"}};
        for (String[] m : masks) {
            birth.setText("");
            type(birth, m[0]);
            assertEquals(m[0], m[1], birth.getText().toString());
        }
        // The field still holds 01-01-2999 from the last mask case, which is a future date.
        click(a, R.id.btnCalculateAge);
        assertEquals("জন্ম তারিখ আজকের তারিখের পরে হতে পারে না", ShadowToast.getTextOfLatestToast());
        birth.setText("");
        type(birth, "1205");
        click(a, R.id.btnCalculateAge);
        // "12-05-" is incomplete, so the format message shows and the result stays hidden.
        assertEquals("তারিখ সঠিকভাবে দিন (DD-MM-YYYY)", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vis(a, R.id.txtYear));
        // Born today: accepted, an age of nothing.
        birth.setText(text(a, R.id.editTextToday));
        click(a, R.id.btnCalculateAge);
        assertTrue(text(a, R.id.txtYear).contains("0 বছর 0 মাস 0 দিন"));
    }

    @Test
    public void ageDifferenceIsTheSameWhicheverIsOlderAndIsCopied() throws Exception {
        AgeDifferenceActivity a = open(1);
        Calendar first = Calendar.getInstance();
        first.set(2000, Calendar.JANUARY, 31);
        click(a, R.id.txtStartDate);
        pick(first);
        assertEquals("Person 1 DOB: 31-01-2000", text(a, R.id.txtStartDate));
        // After only the first date, the copy button is still hidden.
        assertEquals(View.GONE, vis(a, R.id.btnCalculate));
        Calendar second = Calendar.getInstance();
        second.set(1990, Calendar.MARCH, 1);
        click(a, R.id.txtEndDate);
        pick(second);
        // The later date was picked first. From 1 March 1990 to 31 January 2000: days 31 - 1 = 30;
        // months 1 - 3 is negative, so a year is borrowed and 1 + 12 - 3 = 10; years 1999 - 1990 =
        // 9.
        assertEquals("Age Difference: 9 বছর 10 মাস 30 দিন", text(a, R.id.txtDifference));
        click(a, R.id.btnCalculate);
        assertEquals("Age Difference: 9 বছর 10 মাস 30 দিন", clip(a));
    }

    @Test
    public void examCountdownCountsDaysLeftOrSaysItIsOver() throws Exception {
        ExamCountdownActivity a = open(2);
        Calendar exam = day(10, Calendar.DAY_OF_MONTH);
        click(a, R.id.selectDateBtn);
        pick(exam);
        // A date ten days ahead shows 10, and the title ends with the picked date in the screen's
        // own dateFormat.
        assertEquals("⏳ বাকি আছে: 10 দিন", text(a, R.id.emojiText));
        assertTrue(text(a, R.id.titleText).endsWith(a.dateFormat.format(exam.getTime())));
        click(a, R.id.selectDateBtn);
        pick(day(-7, Calendar.DAY_OF_MONTH));
        assertEquals("🛑 পরীক্ষা ইতিমধ্যেই হ\u09dfেছে", text(a, R.id.emojiText));
    }

    @Test
    public void zakatAddsThreeAmountsBadOnesAsZeroAndIsDueFromTheNisab() throws Exception {
        ZakatCalculatorActivity a = open(3);
        set(a, R.id.firstAssetInput, "100000");
        set(a, R.id.secondAssetInput, "abc");
        set(a, R.id.thirdAssetInput, "15000");
        // The expected total is 100000 + 0 + 15000 = 115000, and the tax shown, 2875.00, is 2.5
        // percent of it.
        click(a, R.id.btnCalculate);
        assertTrue(text(a, R.id.resultText).contains("115000.0 টাকা"));
        assertTrue(text(a, R.id.resultText).contains("যাকাত: 2875.00 টাকা"));
        assertEquals(View.VISIBLE, vis(a, R.id.infoText));
        set(a, R.id.thirdAssetInput, "14999.99");
        click(a, R.id.btnCalculate);
        assertTrue(text(a, R.id.resultText).contains("নিসাব পরিমাণে পৌঁছেনি"));
        assertEquals(View.GONE, vis(a, R.id.infoText));
    }

    @Test
    public void anniversaryCountsTheTimeSinceAndRefusesAFutureDate() throws Exception {
        AnniversaryCalculatorActivity a = open(4);
        // The start is the 1st of the month 27 months back, which is 2 years 3 months. The day
        // count is today's day of month minus 1, for example 14 when the test runs on the 15th.
        Calendar start = day(-27, Calendar.MONTH);
        int days = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        start.set(Calendar.DAY_OF_MONTH, 1);
        click(a, R.id.selectDateBtn);
        pick(start);
        assertEquals("⏳ কেটে গেছে: 2 বছর, 3 মাস, " + days + " দিন", text(a, R.id.txtResult));
        assertTrue(text(a, R.id.txtSelectedDate).endsWith(a.sdf.format(start.getTime())));
        click(a, R.id.selectDateBtn);
        // Tomorrow is refused with the not-yet message.
        pick(day(1, Calendar.DAY_OF_MONTH));
        assertEquals("🕒 এই তারিখ এখনো আসেনি", text(a, R.id.txtResult));
    }

    @Test
    public void loveCalculatorShowsTheResultAfterTheAnimationAndSharesIt() throws Exception {
        LoveCalculatorActivity a = open(5);
        set(a, R.id.first_input, " Rahim ");
        set(a, R.id.second_input, "Karima");
        // The first date is typed through the mask as 15-08-2000, and the second is picked as
        // 02-04-2001.
        type(a.findViewById(R.id.first_dob), "15082000");
        click(a, R.id.second_dob);
        Calendar second = Calendar.getInstance();
        second.set(2001, Calendar.APRIL, 2);
        pick(second);
        assertEquals("02-04-2001", text(a, R.id.second_dob));
        click(a, R.id.calculate_button);
        assertEquals(View.VISIBLE, vis(a, R.id.anim));
        // The result task is posted 3 s after the click: at 2900 ms the animation still shows, and
        // by 3000 ms it has gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, vis(a, R.id.anim));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, vis(a, R.id.anim));
        assertEquals(a.progressBar.getProgress() + "%", text(a, R.id.love_percentage));
        // The name was set with spaces around it, but the result starts with the bare name, so the
        // screen trims names before using them.
        assertTrue(text(a, R.id.first_name_result).startsWith("Rahim\n" + LoveCalculatorActivity.getInitialTraits('R')));
        assertTrue(text(a, R.id.second_name_result).startsWith("Karima\n" + LoveCalculatorActivity.getInitialTraits('K')));
        assertTrue(text(a, R.id.first_date_result).contains("সিংহ"));
        assertTrue(text(a, R.id.second_date_result).contains("মেষ"));
        // clear_button shares the result; the shared text begins with both names around ❤️, then a
        // newline and the percentage.
        click(a, R.id.clear_button);
        assertTrue(sharedText(a).startsWith("Rahim ❤️ Karima\n" + text(a, R.id.love_percentage)));
    }

    @Test
    public void loveCalculatorAsksForBothNamesThenBothDates() throws Exception {
        LoveCalculatorActivity a = open(5);
        set(a, R.id.first_input, "Rahim");
        set(a, R.id.second_input, "  ");
        click(a, R.id.calculate_button);
        assertEquals("⚠️ দুইটি নাম দিন।", ShadowToast.getTextOfLatestToast());
        set(a, R.id.second_input, "Karima");
        type(a.findViewById(R.id.first_dob), "15082000");
        click(a, R.id.calculate_button);
        assertEquals("⚠️ দুইজনের জন্মতারিখ দিন।", ShadowToast.getTextOfLatestToast());
        click(a, R.id.clear_button);
        // Sharing before there is any result starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void oldAgeAllowanceNeedsAGenderThenDiffersAt65And62() throws Exception {
        BoyoskoVataActivity a = open(6);
        // Born 63 years ago, a man is expected not to be eligible yet and a woman to have been
        // eligible for 1 year, which matches limits of 65 and 62 (63 - 62 = 1).
        Calendar born = day(-63, Calendar.YEAR);
        click(a, R.id.btnPickDate);
        pick(born);
        // Picking a date before choosing a gender gives a toast and leaves the copy button hidden.
        assertEquals("দয়া করে লিঙ্গ নির্বাচন করুন", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vis(a, R.id.btnCalculate));
        click(a, R.id.radioMale);
        click(a, R.id.btnPickDate);
        pick(born);
        assertTrue(text(a, R.id.resultText).contains("❌ আপনি এখনো উপযুক্ত নন"));
        click(a, R.id.radioFemale);
        click(a, R.id.btnPickDate);
        pick(born);
        String result = text(a, R.id.resultText);
        assertTrue(result.contains("✅ আপনি 1 বছর আগে থেকেই বয়স্ক ভাতা পাওয়ার যোগ্য"));
        // btnCalculate copies and btnReset shares, and both use the same result text.
        click(a, R.id.btnCalculate);
        assertEquals(result, clip(a));
        click(a, R.id.btnReset);
        assertEquals(result, sharedText(a));
    }
}
