/*
 * Inflates the stress questionnaire and keeps its three radio groups and two layouts in public
 * fields for the click handler, then gives the calculate button a ClickDispatcher.
 * getSelectedScore turns one group's checked answer into a number, so the handler can add up the
 * three groups.
 */
package com.calderel.ourjaldhaka;

import app.ui.ClickDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.BaseActivity;

/**
 * Three questions, each a radio group of three answers; the button runs ClickDispatcher with index
 * 2, which adds the answers' scores and swaps questionLayout for resultLayout.
 */
public class StressLevelActivity extends BaseActivity {

    /**
     * These are public so the handler in app.ui, which is given this activity, can read the
     * answers and switch the layouts.
     */
    public RadioGroup questionOneGroup, questionTwoGroup, questionThreeGroup;
    public LinearLayout questionLayout, resultLayout;
    public TextView resultText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_stress_level);

        // These lookups must come after setContentView, because before it findViewById has no
        // layout to search and returns null.
        questionLayout = findViewById(R.id.questionLayout);
        resultLayout = findViewById(R.id.resultLayout);
        questionOneGroup = findViewById(R.id.questionOneGroup);
        questionTwoGroup = findViewById(R.id.questionTwoGroup);
        questionThreeGroup = findViewById(R.id.questionThreeGroup);
        resultText = findViewById(R.id.resultText);
        Button calculateButton = findViewById(R.id.btnCalculate);
        calculateButton.setOnClickListener(new ClickDispatcher(this, 2));
    }

    /**
     * Score of the group's checked answer: its position in the group plus one, so the three
     * answers score 1, 2 and 3 and three questions sum to 3 up to 9. 0 when nothing is checked.
     */
    public static int getSelectedScore(StressLevelActivity activity, RadioGroup group) {
        // With nothing checked the id is -1 (View.NO_ID), no view has that id and the lookup gives
        // null, so the score is 0. With the third answer checked, indexOfChild gives 2 and the
        // score is 3. indexOfChild counts every child of the group, so a non-answer child placed
        // before the answers would shift the scores.
        View checked = activity.findViewById(group.getCheckedRadioButtonId());
        return checked == null ? 0 : group.indexOfChild(checked) + 1;
    }
}
