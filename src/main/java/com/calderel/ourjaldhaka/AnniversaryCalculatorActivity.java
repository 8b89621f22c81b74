package com.calderel.ourjaldhaka;

import app.ui.CalculatorClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The select date button's action runs in CalculatorClickListener with index 0; ExamCountdownActivity
 * uses index 1 of the same listener.
 */
public class AnniversaryCalculatorActivity extends BaseActivity {

    public static final int ZERO = 0;
    public TextView txtStartDate, txtResult;

    /**
     * Today when the screen is created, then the picked start date.
     */
    public final Calendar startDate = Calendar.getInstance();
    public final SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_anniversary_calculator);

        txtStartDate = findViewById(R.id.txtSelectedDate);
        txtResult = findViewById(R.id.txtResult);
        Button selectDateButton = findViewById(R.id.selectDateBtn);

        // Click listener
        selectDateButton.setOnClickListener(new CalculatorClickListener(this, ZERO));
    }
}
