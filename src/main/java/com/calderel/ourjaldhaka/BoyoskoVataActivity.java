package com.calderel.ourjaldhaka;

import app.ui.ShareCopyClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.BaseActivity;

import java.util.Calendar;

/**
 * Works from a picked birth date and the chosen gender; the three buttons run in
 * ShareCopyClickListener.
 */
public class BoyoskoVataActivity extends BaseActivity {

    public static final int ZERO = 0;
    public RadioButton radioMale, radioFemale;
    public Button btnPickDate, btnCalculate, btnReset;
    public TextView tvResult;

    public final Calendar today = Calendar.getInstance();
    /**
     * The two limits differ by gender: 65 for male, 62 for female.
     */
    public final int maxAgeMale = 65;  // পুরুষ
    public final int maxAgeFemale = 62; // মহিলা
    public String lastInput = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_boyosko_vata);

        RadioGroup radioGroupGender = findViewById(R.id.radioGroupGender);
        radioMale = findViewById(R.id.radioMale);
        radioFemale = findViewById(R.id.radioFemale);
        btnPickDate = findViewById(R.id.btnPickDate);
        btnCalculate = findViewById(R.id.btnCalculate);
        btnReset = findViewById(R.id.btnReset);
        tvResult = findViewById(R.id.resultText);

        // Listeners
        btnPickDate.setOnClickListener(new ShareCopyClickListener(this, ZERO ));
        btnCalculate.setOnClickListener(new ShareCopyClickListener(this, 1));
        btnReset.setOnClickListener(new ShareCopyClickListener(this,2 ));

    }
}
