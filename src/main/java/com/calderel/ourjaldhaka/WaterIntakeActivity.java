/*
 * Inflates the water intake screen and keeps the weight field and result text in public fields. It
 * then gives the calculate button a ClickDispatcher with index 3, which reads weightInput and
 * writes resultText.
 */
package com.calderel.ourjaldhaka;

import app.ui.ClickDispatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

/**
 * Reads a body weight in kg; the button runs ClickDispatcher with index 3, which writes the daily
 * water need to resultText.
 */
public class WaterIntakeActivity extends BaseActivity {

    public EditText weightInput;
    public TextView resultText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_water_intake);

        weightInput = findViewById(R.id.weightInput);
        resultText = findViewById(R.id.resultText);
        Button calculateButton = findViewById(R.id.btnCalculate);
        // The index picks this screen's calculation inside ClickDispatcher; StressLevelActivity
        // uses 2.
        calculateButton.setOnClickListener(new ClickDispatcher(this, 3));
    }
}
