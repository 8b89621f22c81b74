/*
 * Sets up an exam-date screen: the prompt and emoji are set in code, and the select-date button
 * goes to CalculatorClickListener with index 1. examDate is null when the screen is created, and
 * dateFormat writes the day, the full month name and the year in the default locale.
 */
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
 * Asks for an exam date; the button runs in CalculatorClickListener with index 1.
 */
public class ExamCountdownActivity extends BaseActivity {
    public TextView titleText, emojiText;
    public Button selectDateBtn;
    /**
     * Null until something assigns it, so readers must check for null.
     */
    public Calendar examDate;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_exam_countdown);

        emojiText = findViewById(R.id.emojiText);
        titleText = findViewById(R.id.titleText);
        selectDateBtn = findViewById(R.id.selectDateBtn);

        // স্বাগত বার্তা
        titleText.setText("📅 পরীক্ষার তারিখ নির্বাচন করুন");
        emojiText.setText("⏳");

        // Index 1 is the branch of CalculatorClickListener used by this screen.
        selectDateBtn.setOnClickListener(new CalculatorClickListener(this, 1));
    }
}
