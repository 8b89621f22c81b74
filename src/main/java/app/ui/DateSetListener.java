/*
 * Handles a date chosen in a picker dialog and shows a result on one of three host screens,
 * selected by the kind code. Kind 0 stores the date as a start date and shows the years, months
 * and days elapsed since it. Kind 1 needs a gender choice and then shows the age from the birth
 * date, along with how long ago the eligible age was reached or how long remains. Any other kind
 * stores an exam date and counts the whole days left. Each branch casts the host to the screen it
 * writes to and updates that screen's fields and views directly.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.text.Html;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import base.HostActivity;
import com.calderel.ourjaldhaka.AnniversaryCalculatorActivity;
import com.calderel.ourjaldhaka.BoyoskoVataActivity;
import com.calderel.ourjaldhaka.ExamCountdownActivity;
import strings.TextConcat;
import util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final HostActivity host;

    /**
     * The host must be the activity that matches kind, because each branch casts it, and a
     * mismatch throws ClassCastException.
     */
    public DateSetListener(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        HostActivity hostActivity = this.host;
        // kind 0: anniversary, 1: old-age allowance, otherwise: exam countdown
        switch (this.kind) {
            case 0:
                AnniversaryCalculatorActivity anniversaryCalculatorActivity = (AnniversaryCalculatorActivity) hostActivity;
                Calendar calendar = anniversaryCalculatorActivity.startDate;
                // The month comes zero-based from the picker, and set leaves the time-of-day
                // fields of startDate as they were.
                calendar.set(year, month, day);
                anniversaryCalculatorActivity.txtStartDate.setText("\ud83d\udcc5 \u09b6\u09c1\u09b0\u09c1 \u09a4\u09be\u09b0\u09bf\u0996: " + anniversaryCalculatorActivity.sdf.format(calendar.getTime()));
                Calendar calendar2 = Calendar.getInstance();
                // The start date is compared to the current instant, so a date later than now gets
                // a message and no elapsed count.
                if (calendar.after(calendar2)) {
                    anniversaryCalculatorActivity.txtResult.setText("\ud83d\udd52 \u098f\u0987 \u09a4\u09be\u09b0\u09bf\u0996 \u098f\u0996\u09a8\u09cb \u0986\u09b8\u09c7\u09a8\u09bf");
                    return;
                }
                // The difference is taken field by field and then normalised. For example, a start
                // of 20 Jan 2020 with today 5 Mar 2024 gives 4, 2 and -15, which becomes 4 years,
                // 1 month, 14 days after the borrow below (February 2024 has 29 days).
                int elapsedYears = calendar2.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
                int elapsedMonths = calendar2.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
                int elapsedDays = calendar2.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);
                // borrow days from the month before the current one
                if (elapsedDays < 0) {
                    elapsedMonths--;
                    // A copy of today is moved back to read that month's length, so the stored
                    // start date stays as picked. A start day that month lacks counts from its end.
                    Calendar monthBefore = (Calendar) calendar2.clone();
                    monthBefore.add(Calendar.MONTH, -1);
                    elapsedDays += Math.max(monthBefore.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                // For example, a start in November with today in February gives 1 - 10 = -9, which
                // becomes 3 months with one year taken off.
                if (elapsedMonths < 0) {
                    elapsedYears--;
                    elapsedMonths += 12;
                }
                // The text replaces any earlier result, so picking again recalculates from
                // scratch.
                String elapsedText = TextConcat.concat(TextUtils2.concat(elapsedYears, elapsedMonths, "\u23f3 \u0995\u09c7\u099f\u09c7 \u0997\u09c7\u099b\u09c7: ", " \u09ac\u099b\u09b0, ", " \u09ae\u09be\u09b8, "), elapsedDays, " \u09a6\u09bf\u09a8");
                anniversaryCalculatorActivity.txtResult.setText(elapsedText);
                return;
            case 1:
                BoyoskoVataActivity boyoskoVataActivity = (BoyoskoVataActivity) hostActivity;
                // The birth date is stored before the gender check, so it stays updated even when
                // the toast below ends the call.
                boyoskoVataActivity.birthDate.set(year, month, day);
                if (!boyoskoVataActivity.radioMale.isChecked() && !boyoskoVataActivity.radioFemale.isChecked()) {
                    Toast.makeText(boyoskoVataActivity, "\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09b2\u09bf\u0999\u09cd\u0997 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The eligible age comes from the male or female field, depending on which radio
                // button is checked.
                int allowed_age = boyoskoVataActivity.radioMale.isChecked() ? boyoskoVataActivity.eligibleAgeMale : boyoskoVataActivity.eligibleAgeFemale;
                Calendar calendar3 = Calendar.getInstance();
                long ageMillis = calendar3.getTimeInMillis() - boyoskoVataActivity.birthDate.getTimeInMillis();
                // The year count uses fixed 365-day years (31536000000 ms), so leap days are not
                // counted separately.
                long total_years = ageMillis / 31536000000L;
                // Each part is rounded on its own from the same span, using 30-day months
                // (2592000000 ms) and days taken modulo 30. For example, 400 days gives 1 year, 13
                // % 12 = 1 month and 400 % 30 = 10 days.
                long total_months = (ageMillis / 2592000000L) % 12;
                long total_days = (ageMillis / 86400000) % 30;
                long total_hours = ageMillis / 3600000;
                long total_seconds = ageMillis / 1000;
                long total_weeks = (ageMillis / 86400000) / 7;
                // the date on which the person reaches the eligible age
                Calendar calendar4 = (Calendar) boyoskoVataActivity.birthDate.clone();
                calendar4.add(Calendar.YEAR, allowed_age);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                String text_birthdate = simpleDateFormat.format(boyoskoVataActivity.birthDate.getTime());
                // The difference is positive once the eligibility date has passed and negative
                // before it, and the not-yet branch negates it so it prints positive counts.
                long overMillis = calendar3.getTimeInMillis() - calendar4.getTimeInMillis();
                // Whole days divided by 365 give the years since eligibility; 800 days over gives
                // 2.
                long total_years_over = (overMillis / 86400000) / 365;
                long total_days_over = overMillis / 86400000;
                long total_hours_over = overMillis / 3600000;
                long total_seconds_over = overMillis / 1000;
                // The branch is chosen by comparing now with the eligibility date, and both
                // branches print the same age block before their own verdict.
                String str = calendar3.after(calendar4)
                        ? "<b>\ud83d\uddd3 \u099c\u09a8\u09cd\u09ae \u09a4\u09be\u09b0\u09bf\u0996:</b> <font color='#1E88E5'>" + text_birthdate + "</font><br><br><b>\ud83d\udc64 \u09ac\u09df\u09b8:</b> <font color='#388E3C'>" + total_years + " \u09ac\u099b\u09b0, " + total_months + " \u09ae\u09be\u09b8, " + total_days + " \u09a6\u09bf\u09a8</font><br>"
                        + "\u09b8\u09aa\u09cd\u09a4\u09be\u09b9: " + total_weeks + ", \u09a6\u09bf\u09a8: " + (ageMillis / 86400000) + ", \u0998\u09a3\u09cd\u099f\u09be: " + total_hours + ", \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1: " + total_seconds + "<br><br>"
                        + "<b><font color='#2E7D32'>\u2705 \u0986\u09aa\u09a8\u09bf " + total_years_over + " \u09ac\u099b\u09b0 \u0986\u0997\u09c7 \u09a5\u09c7\u0995\u09c7\u0987 \u09ac\u09af\u09bc\u09b8\u09cd\u0995 \u09ad\u09be\u09a4\u09be \u09aa\u09be\u0993\u09af\u09bc\u09be\u09b0 \u09af\u09cb\u0997\u09cd\u09af</font></b><br>"
                        + "<font color='#4E342E'>\u09aa\u09cd\u09b0\u09be\u09af\u09bc " + total_days_over + " \u09a6\u09bf\u09a8 \u09ac\u09be " + total_hours_over + " \u0998\u09a3\u09cd\u099f\u09be \u09ac\u09be " + total_seconds_over + " \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09a7\u09b0\u09c7 \u0986\u09aa\u09a8\u09bf \u0989\u09aa\u09af\u09c1\u0995\u09cd\u09a4\u0964</font>"
                        : "<b>\ud83d\uddd3 \u099c\u09a8\u09cd\u09ae \u09a4\u09be\u09b0\u09bf\u0996:</b> <font color='#1E88E5'>" + text_birthdate + "</font><br><br><b>\ud83d\udc64 \u09ac\u09df\u09b8:</b> <font color='#D32F2F'>" + total_years + " \u09ac\u099b\u09b0, " + total_months + " \u09ae\u09be\u09b8, " + total_days + " \u09a6\u09bf\u09a8</font><br>" + "\u09b8\u09aa\u09cd\u09a4\u09be\u09b9: " + total_weeks + ", \u09a6\u09bf\u09a8: " + (ageMillis / 86400000) + ", \u0998\u09a3\u09cd\u099f\u09be: " + total_hours + ", \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1: " + total_seconds + "<br><br>" + "<b><font color='#C62828'>\u274c \u0986\u09aa\u09a8\u09bf \u098f\u0996\u09a8\u09cb \u0989\u09aa\u09af\u09c1\u0995\u09cd\u09a4 \u09a8\u09a8</font></b><br>" + "<font color='#F57C00'>\u0986\u09b0\u09cb " + (-overMillis / 86400000) / 365 + " \u09ac\u099b\u09b0 \u09ac\u09be " + (-overMillis / 86400000) + " \u09a6\u09bf\u09a8 \u09ac\u09be " + (-overMillis / 3600000) + " \u0998\u09a3\u09cd\u099f\u09be \u09ac\u09be " + (-overMillis / 1000) + " \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964</font>";
                // The view shows the markup as parsed by Html.fromHtml, while resultHtml keeps the
                // raw markup string.
                boyoskoVataActivity.tvResult.setText(Html.fromHtml(str));
                boyoskoVataActivity.resultHtml = str;
                // These buttons become visible only after a result is built; the early return for
                // a missing gender leaves them as they were.
                boyoskoVataActivity.copyButton.setVisibility(View.VISIBLE);
                boyoskoVataActivity.shareButton.setVisibility(View.VISIBLE);
                return;
            default:
                ExamCountdownActivity examCountdownActivity = (ExamCountdownActivity) hostActivity;
                Calendar calendar5 = Calendar.getInstance();
                // A fresh calendar replaces examDate on every pick. After set, it still carries
                // the current time of day, because set changes only the date fields.
                examCountdownActivity.examDate = calendar5;
                calendar5.set(year, month, day);
                // start of today
                Calendar calendar6 = Calendar.getInstance();
                calendar6.set(Calendar.HOUR_OF_DAY, 0);
                calendar6.set(Calendar.MINUTE, 0);
                calendar6.set(Calendar.SECOND, 0);
                calendar6.set(Calendar.MILLISECOND, 0);
                long todayStartMillis = calendar6.getTimeInMillis();
                // The span runs from midnight today to the exam date at the current clock time, so
                // a date later today still counts as at least 0.
                long timeInMillis = examCountdownActivity.examDate.getTimeInMillis() - todayStartMillis;
                // Division rounds down. An exam tomorrow picked at 15:00 is 1 day 15 hours ahead
                // and shows 1, an exam picked for today shows 0, and yesterday is already held.
                long days = Math.floorDiv(timeInMillis, 86400000L);
                examCountdownActivity.titleText.setText("\ud83d\udcc5 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be\u09b0 \u09a4\u09be\u09b0\u09bf\u0996: " + examCountdownActivity.dateFormat.format(examCountdownActivity.examDate.getTime()));
                // Zero means the exam is today and still counts as remaining; only negative
                // values, meaning past days, show the held message.
                if (days >= 0) {
                    examCountdownActivity.emojiText.setText("\u23f3 \u09ac\u09be\u0995\u09bf \u0986\u099b\u09c7: " + days + " \u09a6\u09bf\u09a8");
                    return;
                } else {
                    examCountdownActivity.emojiText.setText("\ud83d\uded1 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u0987\u09a4\u09bf\u09ae\u09a7\u09cd\u09af\u09c7\u0987 \u09b9\u09df\u09c7\u099b\u09c7");
                    return;
                }
        }
    }
}
