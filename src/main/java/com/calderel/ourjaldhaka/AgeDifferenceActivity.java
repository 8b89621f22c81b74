/*
 * Sets up a screen with start and end date labels and a copy button, each routed to
 * AgeDifferenceClickListener by index (0 start, 1 end). showDatePicker opens a dialog on today's
 * date, capped at today. It tells its AgeDifferenceDateListener whether the pick belongs to the
 * start or the end.
 */
package com.calderel.ourjaldhaka;

import app.ui.AgeDifferenceClickListener;
import app.ui.AgeDifferenceDateListener;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

import java.util.Calendar;

/**
 * Works out the gap between two picked dates; the copy button's action runs in
 * AgeDifferenceClickListener with index 2.
 */
public class AgeDifferenceActivity extends BaseActivity {

    public static final int ZERO = 0;
    public TextView txtStartDate, txtEndDate;
    public TextView resultView;
    public Button copyButton;

    /**
     * Both dates are null when the screen is created, so any code that reads them before a pick
     * must check for null.
     */
    public Calendar startDate = null, endDate = null;
    public String resultMessage = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_age_difference);

        txtStartDate = findViewById(R.id.txtStartDate);
        txtEndDate = findViewById(R.id.txtEndDate);
        resultView = findViewById(R.id.txtDifference);
        // The copy button is bound to the layout id R.id.btnCalculate.
        copyButton = findViewById(R.id.btnCalculate);

        // Click listeners
        txtStartDate.setOnClickListener(new AgeDifferenceClickListener(this, ZERO ));
        txtEndDate.setOnClickListener(new AgeDifferenceClickListener(this, 1));
        copyButton.setOnClickListener(new AgeDifferenceClickListener(this, 2));
    }

    // ✅ Date Picker Dialog
    public final void showDatePicker(boolean isStart) {
        // Always opens on today, even if a date was already picked for that side.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this,
                new AgeDifferenceDateListener(this, isStart),
                year, month, day);
        // The current moment is the upper bound, so neither date can lie in the future.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }
}
