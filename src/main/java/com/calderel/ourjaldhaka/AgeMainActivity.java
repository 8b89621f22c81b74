/*
 * Sets up a menu screen with seven buttons, all wired to MainMenuClickListener. Each button passes
 * its own index, 0 through 6, and the listener decides what each one opens. The index, not the
 * button's field name, is what tells the clicks apart.
 */
package com.calderel.ourjaldhaka;

import app.ui.MainMenuClickListener;

import android.os.Bundle;
import android.widget.Button;

import base.BaseActivity;

public class AgeMainActivity extends BaseActivity {

    public static final int ZERO = 0;
    public Button btnBoyoskoVata,btnAgeCalculator, btnAgeDifference, btnExamCountdown, btnLove, btnZakat, btnAnniversary;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_age_main);

        btnAgeCalculator = findViewById(R.id.btnAgeCalculator);
        btnAgeDifference = findViewById(R.id.btnAgeDifference);
        // Several field names don't match their layout ids: btnExamCountdown is
        // R.id.btnAnniversary, btnZakat is R.id.btnBmi, btnAnniversary is R.id.heartRateBtn and
        // btnBoyoskoVata is R.id.examCountdownBtn.
        btnExamCountdown = findViewById(R.id.btnAnniversary);
        btnZakat = findViewById(R.id.btnBmi);
        btnAnniversary = findViewById(R.id.heartRateBtn);
        btnLove = findViewById(R.id.btnHeart);
        btnBoyoskoVata = findViewById(R.id.examCountdownBtn);

        // The indices follow this wiring order. For example, the button bound to R.id.heartRateBtn
        // sends index 4 and the one bound to R.id.examCountdownBtn sends 6.
        btnAgeCalculator.setOnClickListener(new MainMenuClickListener(this, ZERO ));
        btnAgeDifference.setOnClickListener(new MainMenuClickListener(this, 1));
        btnExamCountdown.setOnClickListener(new MainMenuClickListener(this, 2));
        btnZakat.setOnClickListener(new MainMenuClickListener(this, 3));
        btnAnniversary.setOnClickListener(new MainMenuClickListener(this, 4));
        btnLove.setOnClickListener(new MainMenuClickListener(this, 5));
        btnBoyoskoVata.setOnClickListener(new MainMenuClickListener(this, 6));

    }
}
