/*
 * Handles clicks for the age calculator screen, with one listener per button whose integer action
 * picks the branch in onClick. Action 0 or 1 opens the date picker on the activity's birth-date
 * field. Action 2 parses both date fields with the activity's shared formatter and fills the age,
 * next-birthday and sign views. Action 3 clears the birth date and hides the result views, and any
 * other action sends the activity's shareData through a chooser. The listener keeps no state of
 * its own and works only through the activity's fields; in this file shareData is assigned only by
 * a successful action 2 run.
 */
package app.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.calderel.ourjaldhaka.AgeCalculatorActivity;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AgeCalcClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; values 0 to 3 have their own cases and every other value goes
     * to the share branch.
     */
    public final int action;
    /**
     * Activity whose views and fields every branch reads or changes; the listener holds it for as
     * long as the listener lives.
     */
    public final AgeCalculatorActivity activity;

    /**
     * Stores both arguments unchanged with no range check, so an action code outside 0 to 3 lands
     * in the default share branch.
     */
    public AgeCalcClickListener(AgeCalculatorActivity ageCalculatorActivity, int i) {
        this.action = i;
        this.activity = ageCalculatorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AgeCalculatorActivity ageCalculatorActivity = this.activity;
        switch (action) {
            case 0:
            case 1:
                // Codes 0 and 1 both target birthDateInput; neither opens a picker on the today
                // field.
                ageCalculatorActivity.showDatePicker(ageCalculatorActivity.birthDateInput);
                return;
            case 2:
                // Hides the soft keyboard before computing, using the focused view's window token;
                // with no focused view this step is skipped.
                View currentFocus = ageCalculatorActivity.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) ageCalculatorActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Both fields are trimmed first, so text made only of spaces counts as empty.
                String todayText = ageCalculatorActivity.todayDateInput.getText().toString().trim();
                String birthText = ageCalculatorActivity.birthDateInput.getText().toString().trim();
                // An empty field stops here with a toast, and result views from an earlier run are
                // left as they were.
                if (todayText.isEmpty() || birthText.isEmpty()) {
                    Toast.makeText(ageCalculatorActivity, "\u09a4\u09be\u09b0\u09bf\u0996, \u09ae\u09be\u09b8 \u0993 \u09ac\u099b\u09b0 \u09a6\u09bf\u09a8", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both strings go through the activity's formatter, so the accepted text format is
                // whatever sdf was built with; a parse failure throws and lands in the catch
                // below.
                DateFormat dateFormat = ageCalculatorActivity.sdf;
                try {
                    Date today = dateFormat.parse(todayText);
                    Date birth = dateFormat.parse(birthText);
                    // Only a birth date strictly later than today is rejected; equal dates pass,
                    // giving an age of 0 years 0 months 0 days and a next birthday one year ahead.
                    if (birth.after(today)) {
                        Toast.makeText(ageCalculatorActivity, "\u099c\u09a8\u09cd\u09ae \u09a4\u09be\u09b0\u09bf\u0996 \u0986\u099c\u0995\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996\u09c7\u09b0 \u09aa\u09b0\u09c7 \u09b9\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7 \u09a8\u09be", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Calendar todayCalendar = Calendar.getInstance();
                    todayCalendar.setTime(today);
                    Calendar birthCalendar = Calendar.getInstance();
                    birthCalendar.setTime(birth);
                    // Field-by-field subtraction where months and days may go negative and are
                    // borrowed below. Example: today 10 March 2024 and birth 25 December 2000 give
                    // 24 years, -9 months, -15 days. Days borrow 31, the length of March 2024, to
                    // reach 16 and months drop to -10. Months then borrow 12 to reach 2 and years
                    // drop to 23, giving 23 years 2 months 16 days.
                    int years = todayCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
                    int months = todayCalendar.get(Calendar.MONTH) - birthCalendar.get(Calendar.MONTH);
                    int days = todayCalendar.get(Calendar.DAY_OF_MONTH) - birthCalendar.get(Calendar.DAY_OF_MONTH);
                    if (days < 0) {
                        months--;
                        // The borrowed length is that of today's month, read from todayCalendar.
                        days += todayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    }
                    if (months < 0) {
                        years--;
                        months += 12;
                    }
                    // Totals come from the millisecond gap through a chain of integer divisions,
                    // each truncating; a gap of exactly one day gives 86400 seconds, 1440 minutes,
                    // 24 hours, 1 day and 0 weeks, months and years.
                    long totalSeconds = (todayCalendar.getTimeInMillis() - birthCalendar.getTimeInMillis()) / 1000;
                    long totalMinutes = totalSeconds / 60;
                    long totalHours = totalMinutes / 60;
                    long totalDays = totalHours / 24;
                    long totalWeeks = totalDays / 7;
                    // Months and years here are whole 30-day and 365-day blocks of totalDays, not
                    // calendar months or years.
                    long totalMonths = totalDays / 30;
                    long totalYears = totalDays / 365;
                    // Built as HTML so labels render bold and br tags break lines; the same string
                    // is reused below to make the plain share text.
                    String ageHtml = "<b>\ud83e\uddee \u09ac\u09df\u09b8:</b> " + years + " \u09ac\u099b\u09b0 " + months + " \u09ae\u09be\u09b8 " + days + " \u09a6\u09bf\u09a8<br><br>" +
                            "<b>\u23f1\ufe0f \u09ae\u09cb\u099f \u09b8\u09ae\u09df \u09aa\u09be\u09b0 \u09b9\u09df\u09c7\u099b\u09c7:</b><br>" + "\u25aa\ufe0f " + totalYears + " \u09ac\u099b\u09b0<br>" + "\u25aa\ufe0f " + totalMonths + " \u09ae\u09be\u09b8<br>" + "\u25aa\ufe0f " + totalWeeks + " \u09b8\u09aa\u09cd\u09a4\u09be\u09b9<br>" + "\u25aa\ufe0f " + totalDays + " \u09a6\u09bf\u09a8<br>" + "\u25aa\ufe0f " + totalHours + " \u0998\u09a8\u09cd\u099f\u09be<br>" + "\u25aa\ufe0f " + totalMinutes + " \u09ae\u09bf\u09a8\u09bf\u099f<br>" + "\u25aa\ufe0f " + totalSeconds + " \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1<br>";
                    ageCalculatorActivity.ageText.setText(Html.fromHtml(ageHtml));
                    ageCalculatorActivity.ageText.setVisibility(View.VISIBLE);
                    // Cloned so that changing the year leaves birthCalendar untouched, since it is
                    // read again for the sign. The birth month and day are kept and today's year
                    // is set. A date not strictly after today, including today itself, moves one
                    // year on. Under the default lenient calendar, a 29 February birth set into a
                    // non-leap year rolls over to 1 March.
                    Calendar nextBirthday = (Calendar) birthCalendar.clone();
                    nextBirthday.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
                    if (!nextBirthday.after(todayCalendar)) {
                        nextBirthday.add(Calendar.YEAR, 1);
                    }
                    // Same truncating division chain as the age totals, counted from today to the
                    // next birthday, with no year count.
                    long secondsLeft = (nextBirthday.getTimeInMillis() - todayCalendar.getTimeInMillis()) / 1000;
                    long minutesLeft = secondsLeft / 60;
                    long hoursLeft = minutesLeft / 60;
                    long daysLeft = hoursLeft / 24;
                    long weeksLeft = daysLeft / 7;
                    // Months left are whole 30-day blocks of daysLeft.
                    long monthsLeft = daysLeft / 30;
                    String birthdayHtml = "<b>\ud83c\udf82 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0 \u099c\u09a8\u09cd\u09ae\u09a6\u09bf\u09a8:</b><br>" + "\u25aa\ufe0f " + monthsLeft + " \u09ae\u09be\u09b8<br>" + "\u25aa\ufe0f " + weeksLeft + " \u09b8\u09aa\u09cd\u09a4\u09be\u09b9<br>" + "\u25aa\ufe0f " + daysLeft + " \u09a6\u09bf\u09a8<br>" + "\u25aa\ufe0f " + hoursLeft + " \u0998\u09a8\u09cd\u099f\u09be<br>" + "\u25aa\ufe0f " + minutesLeft + " \u09ae\u09bf\u09a8\u09bf\u099f<br>" + "\u25aa\ufe0f " + secondsLeft + " \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09ac\u09be\u0995\u09bf";
                    ageCalculatorActivity.nextBirthdayText.setText(Html.fromHtml(birthdayHtml));
                    ageCalculatorActivity.nextBirthdayText.setVisibility(View.VISIBLE);
                    int birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);
                    // Calendar.MONTH is zero-based, so 1 is added to compare against 1 to 12
                    // below.
                    int birthMonth = birthCalendar.get(Calendar.MONTH) + 1;
                    // Zodiac sign from the birth day and month
                    String sign;
                    // The ranges do not overlap and are tested in order, each covering the end of
                    // one month and the start of the next; the final else takes 22 to 31 December
                    // and 1 to 19 January.
                    if ((birthMonth == 1 && birthDay >= 20) || (birthMonth == 2 && birthDay <= 18)) {
                        sign = "\u0995\u09c1\u09ae\u09cd\u09ad";
                    } else if ((birthMonth == 2 && birthDay >= 19) || (birthMonth == 3 && birthDay <= 20)) {
                        sign = "\u09ae\u09c0\u09a8";
                    } else if ((birthMonth == 3 && birthDay >= 21) || (birthMonth == 4 && birthDay <= 19)) {
                        sign = "\u09ae\u09c7\u09b7";
                    } else if ((birthMonth == 4 && birthDay >= 20) || (birthMonth == 5 && birthDay <= 20)) {
                        sign = "\u09ac\u09c3\u09b7";
                    } else if ((birthMonth == 5 && birthDay >= 21) || (birthMonth == 6 && birthDay <= 20)) {
                        sign = "\u09ae\u09bf\u09a5\u09c1\u09a8";
                    } else if ((birthMonth == 6 && birthDay >= 21) || (birthMonth == 7 && birthDay <= 22)) {
                        sign = "\u0995\u09b0\u09cd\u0995\u099f";
                    } else if ((birthMonth == 7 && birthDay >= 23) || (birthMonth == 8 && birthDay <= 22)) {
                        sign = "\u09b8\u09bf\u0982\u09b9";
                    } else if ((birthMonth == 8 && birthDay >= 23) || (birthMonth == 9 && birthDay <= 22)) {
                        sign = "\u0995\u09a8\u09cd\u09af\u09be";
                    } else if ((birthMonth == 9 && birthDay >= 23) || (birthMonth == 10 && birthDay <= 22)) {
                        sign = "\u09a4\u09c1\u09b2\u09be";
                    } else if ((birthMonth == 10 && birthDay >= 23) || (birthMonth == 11 && birthDay <= 21)) {
                        sign = "\u09ac\u09c3\u09b6\u09cd\u099a\u09bf\u0995";
                    } else if ((birthMonth == 11 && birthDay >= 22) || (birthMonth == 12 && birthDay <= 21)) {
                        sign = "\u09a7\u09a8\u09c1";
                    } else {
                        sign = "\u09ae\u0995\u09b0";
                    }
                    String signText = "\u09b0\u09be\u09b6\u09bf\u0983 " + sign + "\n";
                    // Appends a fixed trait line matched on the exact sign string assigned above,
                    // so changing one of those strings in only one place makes that sign fall to
                    // the default text.
                    switch (sign) {
                        case "\u0995\u09a8\u09cd\u09af\u09be":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u09ac\u09bf\u09b6\u09cd\u09b2\u09c7\u09b7\u09a3\u09be\u09a4\u09cd\u09ae\u0995, \u09aa\u09b0\u09bf\u09b6\u09cd\u09b0\u09ae\u09c0, \u09ac\u09be\u09b8\u09cd\u09a4\u09ac\u09ac\u09be\u09a6\u09c0\u0964";
                            break;
                        case "\u0995\u09b0\u09cd\u0995\u099f":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u09b8\u09b9\u09be\u09a8\u09c1\u09ad\u09c2\u09a4\u09bf\u09b6\u09c0\u09b2, \u09aa\u09b0\u09bf\u09ac\u09be\u09b0\u0995\u09c7\u09a8\u09cd\u09a6\u09cd\u09b0\u09bf\u0995, \u09b8\u09cd\u09a8\u09c7\u09b9\u09b6\u09c0\u09b2\u0964";
                            break;
                        case "\u0995\u09c1\u09ae\u09cd\u09ad":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u09b8\u09c3\u099c\u09a8\u09b6\u09c0\u09b2, \u09b8\u09cd\u09ac\u09be\u09a7\u09c0\u09a8, \u09ae\u09be\u09a8\u09ac\u09a4\u09be\u09ac\u09be\u09a6\u09c0\u0964";
                            break;
                        case "\u09ae\u09bf\u09a5\u09c1\u09a8":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u099a\u09a4\u09c1\u09b0, \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997\u09ae\u09be\u09a7\u09cd\u09af\u09ae\u09c7 \u09a6\u0995\u09cd\u09b7, \u09ac\u09c1\u09a6\u09cd\u09a7\u09bf\u09ae\u09be\u09a8\u0964";
                            break;
                        case "\u09ac\u09c3\u09b6\u09cd\u099a\u09bf\u0995":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u0997\u09ad\u09c0\u09b0\u099a\u09c7\u09a4\u09be, \u0986\u09ac\u09c7\u0997\u09aa\u09cd\u09b0\u09ac\u09a3, \u09a6\u09c3\u09dd \u09b8\u0982\u0995\u09b2\u09cd\u09aa\u09c7\u09b0\u0964";
                            break;
                        case "\u09a7\u09a8\u09c1":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u0985\u09cd\u09af\u09be\u09a1\u09ad\u09c7\u099e\u09cd\u099a\u09be\u09b0\u09aa\u09cd\u09b0\u09bf\u09af\u09bc, \u09ae\u09c1\u0995\u09cd\u09a4\u099a\u09bf\u09a8\u09cd\u09a4\u0995, \u0989\u09a6\u09be\u09b0\u0964";
                            break;
                        case "\u09ac\u09c3\u09b7":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u09a7\u09c8\u09b0\u09cd\u09af\u09b6\u09c0\u09b2, \u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\u09af\u09cb\u0997\u09cd\u09af, \u09ac\u09be\u09b8\u09cd\u09a4\u09ac\u09ac\u09be\u09a6\u09c0\u0964";
                            break;
                        case "\u09ae\u0995\u09b0":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u09a6\u09c3\u09a2\u09bc\u09a8\u09bf\u09b7\u09cd\u09a0, \u09a6\u09be\u09df\u09bf\u09a4\u09cd\u09ac\u09b6\u09c0\u09b2, \u09a7\u09c8\u09b0\u09cd\u09af\u09b6\u09c0\u09b2\u0964";
                            break;
                        case "\u09ae\u09c0\u09a8":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u09b8\u09b9\u09be\u09a8\u09c1\u09ad\u09c2\u09a4\u09bf\u09b6\u09c0\u09b2, \u09b8\u09c3\u099c\u09a8\u09b6\u09c0\u09b2, \u09b8\u09cd\u09ac\u09aa\u09cd\u09a8\u09ae\u09af\u09bc\u0964";
                            break;
                        case "\u09ae\u09c7\u09b7":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u0989\u09a6\u09cd\u09af\u09ae\u09c0, \u09b8\u09be\u09b9\u09b8\u09c0, \u09a8\u09c7\u09a4\u09c3\u09a4\u09cd\u09ac\u0997\u09c1\u09a3\u09c7 \u09aa\u09b0\u09bf\u09aa\u09c2\u09b0\u09cd\u09a3\u0964";
                            break;
                        case "\u09a4\u09c1\u09b2\u09be":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u09b8\u09ae\u09a4\u09be \u09aa\u09cd\u09b0\u09c7\u09ae\u09c0, \u0995\u09c2\u099f\u09a8\u09c8\u09a4\u09bf\u0995, \u09b6\u09be\u09a8\u09cd\u09a4\u09bf\u09aa\u09cd\u09b0\u09bf\u09af\u09bc\u0964";
                            break;
                        case "\u09b8\u09bf\u0982\u09b9":
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u0986\u09a4\u09cd\u09ae\u09ac\u09bf\u09b6\u09cd\u09ac\u09be\u09b8\u09c0, \u0989\u09a6\u09be\u09b0, \u09a8\u09c7\u09a4\u09c3\u09a4\u09cd\u09ac\u09c7 \u09aa\u09be\u09b0\u09a6\u09b0\u09cd\u09b6\u09c0\u0964";
                            break;
                        default:
                            signText = signText + "\u09ac\u09c8\u09b6\u09bf\u09b7\u09cd\u099f\u09cd\u09af:\n\u0985\u099c\u09be\u09a8\u09be \u09b0\u09be\u09b6\u09bf\u0964";
                            break;
                    }
                    // Set as plain text with a newline, not through Html.fromHtml like the two
                    // views above.
                    ageCalculatorActivity.zodiacText.setText(signText);
                    ageCalculatorActivity.zodiacText.setVisibility(View.VISIBLE);
                    // fromHtml followed by toString drops the tags and keeps the line breaks. The
                    // result is stored on the activity for the share branch, and the share button
                    // is shown only once this point is reached.
                    String shareText = Html.fromHtml(ageHtml).toString() + "\n\n" + Html.fromHtml(birthdayHtml).toString() + "\n\n" + signText;
                    ageCalculatorActivity.shareData = shareText;
                    ageCalculatorActivity.shareButton.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    // Any exception in the try, not only a parse failure, ends here with this
                    // toast; views already updated before the failure keep their new content.
                    Toast.makeText(ageCalculatorActivity, "\u09a4\u09be\u09b0\u09bf\u0996 \u09b8\u09a0\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u09a6\u09bf\u09a8 (DD-MM-YYYY)", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 3:
                // Only the birth field is cleared, so today's date stays for the next run; GONE
                // hides the four result views and also frees their layout space.
                ageCalculatorActivity.birthDateInput.setText("");
                int visibility = View.GONE;
                ageCalculatorActivity.ageText.setVisibility(visibility);
                ageCalculatorActivity.nextBirthdayText.setVisibility(visibility);
                ageCalculatorActivity.zodiacText.setVisibility(visibility);
                ageCalculatorActivity.shareButton.setVisibility(visibility);
                return;
            default:
                // Default branch for any action code other than 0 to 3: a plain-text ACTION_SEND
                // with a fixed subject and shareData as the body, wrapped in a chooser so the user
                // picks the target app each time.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "\u0986\u09ae\u09be\u09b0 \u09ac\u09df\u09b8\u09c7\u09b0 \u09a4\u09a5\u09cd\u09af");
                intent.putExtra("android.intent.extra.TEXT", ageCalculatorActivity.shareData);
                ageCalculatorActivity.startActivity(Intent.createChooser(intent, "\u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8"));
        }
    }
}
