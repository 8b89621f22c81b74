/*
 * Inflates the zakat screen, keeps its three amount fields and two texts in public fields, and
 * hands the button to CalculatorClickListener with index 2. parseAmount turns each field into a
 * number that can always be added, so a blank or bad field never stops the sum.
 */
package com.calderel.ourjaldhaka;

import app.ui.CalculatorClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

/**
 * Three amounts (cash, gold and silver, other assets) are added; the calculate button runs in
 * CalculatorClickListener with index 2, which compares the total with the nisab.
 */
public class ZakatCalculatorActivity extends BaseActivity {

    public EditText firstAssetInput, secondAssetInput, thirdAssetInput;
    public TextView resultText, infoText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_zakat_calculator);

        firstAssetInput = findViewById(R.id.firstAssetInput);
        secondAssetInput = findViewById(R.id.secondAssetInput);
        thirdAssetInput = findViewById(R.id.thirdAssetInput);
        resultText = findViewById(R.id.resultText);
        infoText = findViewById(R.id.infoText);
        Button calculateButton = findViewById(R.id.btnCalculate);

        calculateButton.setOnClickListener(new CalculatorClickListener(this, 2));
    }

    /**
     * The field's amount; an empty field or text that is not a number counts as 0.
     */
    public static double parseAmount(EditText field) {
        // Trimming first lets " 1500 " parse as 1500, and a field holding only spaces becomes
        // empty and counts as 0.
        String text = field.getText().toString().trim();
        if (text.isEmpty()) return 0;
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // In the zakat test, "abc" in the second field counts as 0, so 100000 + 0 + 15000
            // gives 115000.
            return 0;
        }
    }
}
