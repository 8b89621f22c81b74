package com.calderel.ourjaldhaka;

import app.ui.BmiMenuClickListener;

import android.os.Bundle;
import android.widget.Button;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Menu of six buttons; each passes index 0 to 5, in wiring order, to BmiMenuClickListener.
 */
public class BMIMainActivity extends BaseActivity {

    public static final int ZERO = 0;

    public Button button1, button2, button3, button4, button5, button6;

    /**
     * Taken once when the screen is created; the pattern gives e.g. "05 Mar 2024" in an English
     * locale.
     */
    public final Calendar today = Calendar.getInstance();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bmi_main);


        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);


        // Click listener
        button1.setOnClickListener(new BmiMenuClickListener(this, ZERO));
        button2.setOnClickListener(new BmiMenuClickListener(this, 1));
        button3.setOnClickListener(new BmiMenuClickListener(this, 2));
        button4.setOnClickListener(new BmiMenuClickListener(this, 3));
        button5.setOnClickListener(new BmiMenuClickListener(this, 4));
        button6.setOnClickListener(new BmiMenuClickListener(this, 5));

    }
}
