/*
 * Sets up a pulse-entry screen: an input field, a result view and a button whose click goes to
 * ClickDispatcher with index 0. All three views are public fields so the dispatcher can reach
 * them.
 */
package com.calderel.ourjaldhaka;

import app.ui.ClickDispatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

public class HeartRateActivity extends BaseActivity {

    public EditText edtPulse;
    public Button btnCalculate;
    public TextView resultText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_heart_rate);

        edtPulse = findViewById(R.id.edtPulse);
        btnCalculate = findViewById(R.id.btnCheckHeartRate);
        resultText = findViewById(R.id.tvResult);
        // Index 0 selects this screen's action inside the shared ClickDispatcher.
        btnCalculate.setOnClickListener( new ClickDispatcher(this, 0) );
    }
}
