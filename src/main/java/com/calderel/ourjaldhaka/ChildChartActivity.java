/*
 * Shows the fixed child-chart layout and does nothing else.
 */
package com.calderel.ourjaldhaka;

import android.os.Bundle;

import base.BaseActivity;

public class ChildChartActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_child_chart);
    }
}
