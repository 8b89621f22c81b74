/*
 * Fills the love calculator's result views from the two names and the activity's two birth dates,
 * hides the animation, then shows all the result views together. percentage is static and depends
 * only on its arguments. run reads the dates from the activity when it fires, not when the task is
 * made.
 */
package task;

import android.view.View;

import com.calderel.ourjaldhaka.LoveCalculatorActivity;

import java.util.Calendar;

/**
 * The love calculator's result, posted 3 s after the animation starts: the percentage, both
 * names' initial traits and both birth dates' zodiac signs and traits. kind 6 is that result.
 */
public final class DelayedResultTask implements Runnable {
    public final LoveCalculatorActivity activity;
    public final String firstName, secondName;
    public final int kind;

    public DelayedResultTask(LoveCalculatorActivity activity, String firstName, String secondName, int kind) {
        this.activity = activity;
        this.firstName = firstName;
        this.secondName = secondName;
        this.kind = kind;
    }

    /**
     * 0 to 100 from both names (case and order ignored) and both birth days and months, so the
     * same pair always gets the same value.
     */
    public static int percentage(String firstName, String secondName, Calendar firstDate, Calendar secondDate) {
        int sum = 0;
        // Lowercasing before adding the char codes makes case irrelevant, and addition makes the
        // name order irrelevant. For example, the names "a" and "b" add 97 + 98 = 195.
        for (char c : (firstName + secondName).toLowerCase().toCharArray()) sum += c;
        // Calendar.MONTH counts from 0, hence the + 1. For 1 January this adds 1 + 0 + 1 = 2, and
        // for 2 February it adds 2 + 1 + 1 = 4. The example then reaches 201, and 201 % 101 = 100.
        sum += firstDate.get(Calendar.DAY_OF_MONTH) + firstDate.get(Calendar.MONTH) + 1;
        sum += secondDate.get(Calendar.DAY_OF_MONTH) + secondDate.get(Calendar.MONTH) + 1;
        return sum % 101;
    }

    @Override
    public final void run() {
        LoveCalculatorActivity a = activity;
        int percent = percentage(firstName, secondName, a.firstDate, a.secondDate);
        a.animationView.setVisibility(View.GONE);
        a.percentText.setText(percent + "%");
        a.progressBar.setProgress(percent);
        // A value of 75 or more gives the top message, 50 to 74 gives the middle one, and anything
        // lower gives the last.
        a.resultText.setText(percent >= 75 ? "❤️ দারুণ মিল!" : percent >= 50 ? "💕 ভালো মিল" : "💔 মিল কম");
        a.firstNameResult.setText(firstName + "\n" + LoveCalculatorActivity.getInitialTraits(firstName.charAt(0)));
        a.secondNameResult.setText(secondName + "\n" + LoveCalculatorActivity.getInitialTraits(secondName.charAt(0)));
        a.firstDateResult.setText(zodiacText(a.firstDate));
        a.secondDateResult.setText(zodiacText(a.secondDate));
        View[] shown = {a.percentText, a.progressBar, a.resultText, a.firstNameResult, a.secondNameResult,
                a.firstDateResult, a.secondDateResult, a.shareButton};
        for (View v : shown) v.setVisibility(View.VISIBLE);
        // This is the pair label used when the result is shared; the love calculator test expects
        // the shared text to start with it, followed by the percentage.
        a.selectedName = firstName + " ❤️ " + secondName;
    }

    static String zodiacText(Calendar date) {
        // MONTH is 0-based, so the + 1 passes 1 to 12 to getZodiacSign.
        String sign = LoveCalculatorActivity.getZodiacSign(date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.MONTH) + 1);
        return "রাশি: " + sign + "\n" + LoveCalculatorActivity.getZodiacTraits(sign);
    }
}
