/*
 * Sets up an age-calculator screen: today's date is written once into a locked field, and the
 * birth-date field gets a typing mask and a date picker. The calendar icon, the birth field and
 * the three buttons each pass their clicks to AgeCalcClickListener with their own index (0 icon, 1
 * birth field, 2 calculate, 3 reset, 4 share), and that listener works on the public fields.
 * showDatePicker starts the dialog from whatever date the target field already holds.
 */
package com.calderel.ourjaldhaka;

import app.ui.AgeCalcClickListener;
import app.ui.DateMaskTextWatcher;
import app.ui.DatePickerHandler;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgeCalculatorActivity extends BaseActivity {

    public static final int ZERO = 0;

    public EditText todayDateInput;
    public EditText birthDateInput;

    public TextView ageText, nextBirthdayText, zodiacText;
    public Button calculateButton, btnResetDate, shareButton;

    /**
     * One formatter both writes today's date and parses field text in showDatePicker, so both
     * sides use "dd-MM-yyyy". SimpleDateFormat is lenient by default, so "32-01-2020" parses as 1
     * February rather than failing.
     */
    public final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    public String shareData = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_age_calculator);

        // The field names don't match the layout ids one-to-one: ageText is R.id.txtYear,
        // zodiacText is R.id.txtdDay, and shareButton is R.id.btnReset.
        todayDateInput   = findViewById(R.id.editTextToday);
        birthDateInput  = findViewById(R.id.edtBirthDate);
        ageText    = findViewById(R.id.txtYear);
        nextBirthdayText   = findViewById(R.id.txtMonth);
        zodiacText     = findViewById(R.id.txtdDay);
        calculateButton  = findViewById(R.id.btnCalculateAge);
        btnResetDate = findViewById(R.id.btnResetDate);
        shareButton  = findViewById(R.id.btnReset);
        ImageView calendarIcon = findViewById(R.id.backBreath);

        // Today date fixed
        todayDateInput.setText(sdf.format(new Date()));
        // The field is disabled and can't take focus, so only code can change it. The value is set
        // once here and does not roll over if the screen stays open past midnight.
        todayDateInput.setEnabled(false);
        todayDateInput.setFocusable(false);

        calendarIcon.setOnClickListener(new AgeCalcClickListener(this, ZERO));

        // Birth date input with mask
        birthDateInput.addTextChangedListener(new DateMaskTextWatcher(birthDateInput, ZERO));
        // Tapping the field itself uses index 1, which is separate from the icon's index 0.
        birthDateInput.setOnClickListener(new AgeCalcClickListener(this, 1));

        btnResetDate.setOnClickListener(new AgeCalcClickListener(this,3));
        calculateButton.setOnClickListener(new AgeCalcClickListener(this,2));
        shareButton.setOnClickListener(new AgeCalcClickListener(this,4));
    }


    /**
     * Opens a date dialog on the date already in targetField. If the field is empty, or its text
     * doesn't parse, the dialog opens on today instead.
     */
    public final void showDatePicker(EditText targetField) {
        Calendar cal = Calendar.getInstance();
        String current = targetField.getText().toString();
        if (!current.isEmpty()) {
            try {
                // A half-typed masked value throws ParseException, which is swallowed, so cal
                // keeps the current date.
                cal.setTime(sdf.parse(current));
            } catch (ParseException ignored) {}
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH); // 0-based
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The picker's months are 0-based like Calendar's, so month is passed on unchanged.
        // DatePickerHandler gets the field to write the chosen date back to.
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerHandler(this, targetField, ZERO), year, month, day);
        // Caps the picker at the current moment, so a birth date in the future can't be chosen.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }
}
