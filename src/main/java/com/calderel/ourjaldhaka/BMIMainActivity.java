/*
 * Sets up a six-button menu; each button's click goes to BmiMenuClickListener with index 0 to 5,
 * in the order the buttons are wired. It also holds the moment of creation and a "dd MMM yyyy"
 * formatter (day, short month name, year, default locale) as public fields.
 */
package com.calderel.ourjaldhaka;

import app.ui.BmiMenuClickListener;

import android.os.Bundle;
import android.widget.Button;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BMIMainActivity extends BaseActivity {

    public static final int ZERO = 0;

    public Button btnBmi, btnDueDate, btnChildChart, btnWaterIntake, btnHeartRate, btnStressLevel;

    /**
     * Captured when the activity is constructed and never refreshed afterwards.
     */
    public final Calendar today = Calendar.getInstance();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bmi_main);


        // The generic ids button1 to button6 map in order to btnBmi through btnStressLevel, which
        // then get indices 0 to 5.
        btnBmi = findViewById(R.id.button1);
        btnDueDate = findViewById(R.id.button2);
        btnChildChart = findViewById(R.id.button3);
        btnWaterIntake = findViewById(R.id.button4);
        btnHeartRate = findViewById(R.id.button5);
        btnStressLevel = findViewById(R.id.button6);


        // Click listener
        btnBmi.setOnClickListener(new BmiMenuClickListener(this, ZERO));
        btnDueDate.setOnClickListener(new BmiMenuClickListener(this, 1));
        btnChildChart.setOnClickListener(new BmiMenuClickListener(this, 2));
        btnWaterIntake.setOnClickListener(new BmiMenuClickListener(this, 3));
        btnHeartRate.setOnClickListener(new BmiMenuClickListener(this, 4));
        btnStressLevel.setOnClickListener(new BmiMenuClickListener(this, 5));

    }
}
