/*
 * Stores a date picked for the first or second person on the activity and shows it in that
 * person's label as day-month-year. Once both dates are held, it rebuilds both as LocalDate and
 * puts the earlier one first. It then writes the years, months and days between them to the result
 * view and reveals the copy button, so the result is recomputed on every later pick.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.calderel.ourjaldhaka.AgeDifferenceActivity;

import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;

public final class AgeDifferenceDateListener implements DatePickerDialog.OnDateSetListener {
    public final AgeDifferenceActivity activity;
    public final boolean isFirstPerson;

    public AgeDifferenceDateListener(AgeDifferenceActivity activity, boolean isFirstPerson) {
        this.activity = activity;
        this.isFirstPerson = isFirstPerson;
    }
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // Months arrive zero-based, so 5 March 2020 comes in as (2020, 2, 5) and is shown as
        // "05-03-2020".
        String formattedDate = String.format("%02d-%02d-%04d", day, month + 1, year);
        if (isFirstPerson) {
            activity.startDate = calendar;
            activity.txtStartDate.setText("Person 1 DOB: " + formattedDate);
        } else {
            activity.endDate = calendar;
            activity.txtEndDate.setText("Person 2 DOB: " + formattedDate);
        }

        if (activity.startDate != null && activity.endDate != null) {
            // The +1 converts the zero-based month for LocalDate.
            LocalDate firstDate = LocalDate.of(activity.startDate.get(Calendar.YEAR), activity.startDate.get(Calendar.MONTH) + 1, activity.startDate.get(Calendar.DAY_OF_MONTH));
            LocalDate secondDate = LocalDate.of(activity.endDate.get(Calendar.YEAR), activity.endDate.get(Calendar.MONTH) + 1, activity.endDate.get(Calendar.DAY_OF_MONTH));
            // Swapping makes the order of picking irrelevant and keeps the Period non-negative:
            // 2000-01-15 and 2003-03-10 give 3 years, 1 month and 23 days either way.
            if (firstDate.isAfter(secondDate)) { LocalDate temp = firstDate; firstDate = secondDate; secondDate = temp; }
            Period period = Period.between(firstDate, secondDate);
            activity.resultMessage = "Age Difference: " + period.getYears() + " বছর " + period.getMonths() + " মাস " + period.getDays() + " দিন";
            activity.resultView.setText(activity.resultMessage);
            activity.copyButton.setVisibility(View.VISIBLE);
        }
    }
}
