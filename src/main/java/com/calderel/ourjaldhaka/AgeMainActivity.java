package com.calderel.ourjaldhaka;

import app.ui.MainMenuClickListener;

import android.os.Bundle;
import android.widget.Button;

import base.BaseActivity;

/**
 * Menu screen; each button passes its own index to MainMenuClickListener.
 */
public class AgeMainActivity extends BaseActivity {

    public static final int ZERO = 0;
    public Button examCountdownBtn,btnAgeCalculator, btnAgeDifference, btnAnniversary, btnHeart, btnBmi, heartRateBtn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_age_main);

        btnAgeCalculator = findViewById(R.id.btnAgeCalculator);
        btnAgeDifference = findViewById(R.id.btnAgeDifference);
        btnAnniversary = findViewById(R.id.btnAnniversary);
        btnBmi = findViewById(R.id.btnBmi);
        heartRateBtn = findViewById(R.id.heartRateBtn);
        btnHeart = findViewById(R.id.btnHeart);
        examCountdownBtn = findViewById(R.id.examCountdownBtn);

        // Indices 0 to 6 follow the order wired here, so changing one changes what that button
        // does.
        btnAgeCalculator.setOnClickListener(new MainMenuClickListener(this, ZERO ));
        btnAgeDifference.setOnClickListener(new MainMenuClickListener(this, 1));
        btnAnniversary.setOnClickListener(new MainMenuClickListener(this, 2));
        btnBmi.setOnClickListener(new MainMenuClickListener(this, 3));
        heartRateBtn.setOnClickListener(new MainMenuClickListener(this, 4));
        btnHeart.setOnClickListener(new MainMenuClickListener(this, 5));
        examCountdownBtn.setOnClickListener(new MainMenuClickListener(this, 6));

    }
}
