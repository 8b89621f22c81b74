/*
 * Handles a date picked for a pregnancy calculation. It stores the date in pickedDate, derives a
 * due date 280 days later and compares it with currentDate. It then shows a dialog with the
 * formatted due date and either the time elapsed since it or the time still left. The activity
 * supplies dateFormat and the dialog context, while both Calendars come from the caller, and
 * pickedDate is overwritten on every pick.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calderel.ourjaldhaka.BMIMainActivity;

import java.text.DateFormat;
import java.util.Calendar;

public final class PregnancyDueDateListener implements DatePickerDialog.OnDateSetListener {
    public final BMIMainActivity activity;
    public final Calendar pickedDate;
    public final Calendar currentDate;

    public PregnancyDueDateListener(BMIMainActivity activity, Calendar pickedDate, Calendar currentDate) {
        this.activity = activity;
        this.pickedDate = pickedDate;
        this.currentDate = currentDate;
    }

    @Override
    public final void onDateSet(DatePicker v, int year, int month, int day) {
        // getClass throws NullPointerException early if activity is null.
        activity.getClass();
        // month arrives zero-based from DatePicker, which matches what Calendar.set expects.
        pickedDate.set(year, month, day);
        // Due date is 280 days after the picked date
        Calendar dueDate = (Calendar) pickedDate.clone();
        // add rolls over months and years. For example, 1
        // Jan plus 280 days gives 8 Oct in a non-leap year. The clone keeps pickedDate unshifted.
        dueDate.add(Calendar.DAY_OF_MONTH, 280);
        // A negative difference means the due date falls before currentDate. currentDate is fixed
        // by the caller and not refreshed here, and its time of day also shifts the result.
        long diffInMillis = dueDate.getTimeInMillis() - currentDate.getTimeInMillis();
        DateFormat dateFormat = activity.dateFormat;
        String message;
        if (diffInMillis < 0) {
            long diff = currentDate.getTimeInMillis() - dueDate.getTimeInMillis();
            // The values use truncating division with 86400000 ms per day, 365-day years and
            // 30-day months. For example, 400 days gives 1 year, 35 % 30... that is, 35 / 30 = 1
            // month and 35 % 30 = 5 days.
            long days = diff / 86400000L;
            long years = days / 365;
            long months = (days % 365) / 30;
            long daysLeft = (days % 365) % 30;
            // The years figure is shown only once a full year has passed. Otherwise the text gives
            // months and days alone.
            if (years >= 1) {
                message = "\u09b8\u09ae\u09cd\u09ad\u09be\u09ac\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09ac\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996 \u099b\u09bf\u09b2:\n" + dateFormat.format(dueDate.getTime()) + "\n\n\u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7\u0987 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09b9\u09df\u09c7 \u0997\u09c7\u099b\u09c7\u0964\n\n\u09b8\u09a8\u09cd\u09a4\u09be\u09a8\u09c7\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u09ac\u09df\u09b8:\n" + years + " \u09ac\u099b\u09b0 " + months + " \u09ae\u09be\u09b8 " + daysLeft + " \u09a6\u09bf\u09a8";
            } else if (months >= 11) {
                message = "\u09b8\u09ae\u09cd\u09ad\u09be\u09ac\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09ac\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996 \u099b\u09bf\u09b2:\n" + dateFormat.format(dueDate.getTime()) + "\n\n\u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7\u0987 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09b9\u09df\u09c7 \u0997\u09c7\u099b\u09c7\u0964\n\n\u09b8\u09a8\u09cd\u09a4\u09be\u09a8\u09c7\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u09ac\u09df\u09b8:\n" + months + " \u09ae\u09be\u09b8 " + daysLeft + " \u09a6\u09bf\u09a8";
            } else {
                message = "\u09b8\u09ae\u09cd\u09ad\u09be\u09ac\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09ac\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996 \u099b\u09bf\u09b2:\n" + dateFormat.format(dueDate.getTime()) + "\n\n\u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7\u0987 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u09b9\u09df\u09c7 \u0997\u09c7\u099b\u09c7\u0964\n\n\u09b8\u09a8\u09cd\u09a4\u09be\u09a8\u09c7\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u09ac\u09df\u09b8:\n" + months + " \u09ae\u09be\u09b8 " + daysLeft + " \u09a6\u09bf\u09a8";
            }
        } else {
            // Example: 100 days left gives 3 months 10 days and 14 weeks. Partial days and weeks
            // are dropped by integer division.
            long totalDays = diffInMillis / 86400000L;
            long monthsLeft = totalDays / 30;
            long daysLeft = totalDays % 30;
            long weeksLeft = totalDays / 7;
            message = "\u09b8\u09ae\u09cd\u09ad\u09be\u09ac\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09ac\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996:\n" + dateFormat.format(dueDate.getTime()) + "\n\n\u09b8\u09ae\u09af\u09bc \u09ac\u09be\u0995\u09bf:\n" + monthsLeft + " \u09ae\u09be\u09b8 " + daysLeft + " \u09a6\u09bf\u09a8\n(" + weeksLeft + " \u09b8\u09aa\u09cd\u09a4\u09be\u09b9)";
        }
        // The positive button has a null listener, so pressing it just closes the dialog.
        new AlertDialog.Builder(activity).setTitle("\u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf\u09b0 \u09a4\u09a5\u09cd\u09af").setMessage(message).setPositiveButton("\u09a0\u09bf\u0995 \u0986\u099b\u09c7", null).show();
    }
}
