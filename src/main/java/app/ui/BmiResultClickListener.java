/*
 * Opens BMIActivity from the BMIMainActivity given to the constructor when a dialog button is
 * clicked. The float passed in travels along as the "bmi" extra.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calderel.ourjaldhaka.BMIActivity;
import com.calderel.ourjaldhaka.BMIMainActivity;

public final class BmiResultClickListener implements DialogInterface.OnClickListener {
    public final BMIMainActivity context;
    /**
     * Forwarded unchanged as a float extra, so BMIActivity must read "bmi" as a float.
     */
    public final float token;

    public BmiResultClickListener(BMIMainActivity context, float token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        // getClass throws NullPointerException here if context is null, before any Intent is
        // built.
        context.getClass();
        Intent intent = new Intent(context, BMIActivity.class);
        intent.putExtra("bmi", this.token);
        context.startActivity(intent);
    }
}
