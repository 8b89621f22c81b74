/*
 * Sets up a form with male and female radio buttons plus pick-date, copy and share buttons. All
 * three buttons go to ShareCopyClickListener with index 0 (pick date), 1 (copy) or 2 (share).
 * Birth date, both age limits and the result text are public so that listener can reach them.
 */
package com.calderel.ourjaldhaka;

import app.ui.ShareCopyClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.BaseActivity;

import java.util.Calendar;

public class BoyoskoVataActivity extends BaseActivity {

    public static final int ZERO = 0;
    public RadioButton radioMale, radioFemale;
    public Button btnPickDate, copyButton, shareButton;
    public TextView tvResult;

    /**
     * Holds the current moment when the activity is created.
     */
    public final Calendar birthDate = Calendar.getInstance();
    /**
     * The two eligible ages differ by gender: 65 for male, 62 for female.
     */
    public final int eligibleAgeMale = 65;  // পুরুষ
    public final int eligibleAgeFemale = 62; // মহিলা
    /**
     * Starts empty.
     */
    public String resultHtml = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_boyosko_vata);

        // The RadioGroup is only a local variable; the two radio buttons are what get kept in
        // fields.
        RadioGroup radioGroupGender = findViewById(R.id.radioGroupGender);
        radioMale = findViewById(R.id.radioMale);
        radioFemale = findViewById(R.id.radioFemale);
        btnPickDate = findViewById(R.id.btnPickDate);
        // The copy button uses the layout id R.id.btnCalculate and the share button uses
        // R.id.btnReset.
        copyButton = findViewById(R.id.btnCalculate);
        shareButton = findViewById(R.id.btnReset);
        tvResult = findViewById(R.id.resultText);

        // Listeners
        btnPickDate.setOnClickListener(new ShareCopyClickListener(this, ZERO ));
        copyButton.setOnClickListener(new ShareCopyClickListener(this, 1));
        shareButton.setOnClickListener(new ShareCopyClickListener(this,2 ));

    }
}
