/*
 * Shows a BMI value passed in the "bmi" float extra. A progress bar counts up from 0 to the
 * whole-number part of the value, the value is printed to one decimal place, and a Bengali label
 * is chosen from four bands at 18.5, 25 and 30.
 */
package com.calderel.ourjaldhaka;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

public class BMIActivity extends BaseActivity {

    public ProgressBar progressBar;
    public TextView tvBMI, tvCategory;

    /**
     * If the intent has no "bmi" extra this stays 0, which falls into the lowest band.
     */
    public float bmiValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bmi);

        // View গুলো
        progressBar = findViewById(R.id.progressBar);
        tvBMI = findViewById(R.id.tvBMI);
        tvCategory = findViewById(R.id.tvCategory);

        // PutExtra থেকে BMI নেওয়া
        Intent intent = getIntent();
        bmiValue = intent.getFloatExtra("bmi", 0);

        // The cast truncates, so a BMI of 23.7 fills the bar only to 23.
        int targetProgress = (int) bmiValue;
        // A one-element array lets the anonymous Runnable change the counter, since Java lambdas
        // and inner classes can only capture effectively final locals.
        int[] currentProgress = {0};

        // The no-argument Handler binds to the current thread's looper, which here is the main
        // thread, so setProgress runs on the UI thread.
        Handler handler = new Handler();
        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Steps run from 0 through the target inclusive, one every 20 ms. A target of 23
                // takes 24 ticks, about 480 ms, and then the runnable stops posting itself.
                if (currentProgress[0] <= targetProgress) {
                    progressBar.setProgress(currentProgress[0]);
                    currentProgress[0]++;
                    handler.postDelayed(this, 20); // delay, চাইলে দ্রুত/ধীর করা যাবে
                }
            }
        };

        handler.postDelayed(progressRunnable, 20);

        // TextView সেট
        tvBMI.setText(String.format("BMI: %.1f", bmiValue));

        String category;
        // Bands are checked top-down with strict less-than, so exactly 25.0 falls into the third
        // band. Zero and negative values land in the first band.
        if (bmiValue < 18.5) category = "কম ওজন";
        else if (bmiValue < 25) category = "স্বাভাবিক ওজন";
        else if (bmiValue < 30) category = "ওজন বেশি";
        else category = "স্থূলতা (মোটা)";

        tvCategory.setText("স্ট্যাটাস: " + category);

    }
}
