/*
 * Turns a tap on a menu entry into one of several actions, chosen by the kind code given at
 * construction. Kind 0 builds an input dialog with three text fields and hands those fields and
 * the dialog to a separate click listener on its positive button. Kind 1 opens a spinner-style
 * date picker that cannot go past the present and passes the chosen date to its own listener.
 * Kinds 2 to 4 and any other value each start a different activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calderel.ourjaldhaka.BMIMainActivity;
import com.calderel.ourjaldhaka.ChildChartActivity;
import com.calderel.ourjaldhaka.HeartRateActivity;
import com.calderel.ourjaldhaka.StressLevelActivity;
import com.calderel.ourjaldhaka.WaterIntakeActivity;
import com.calderel.ourjaldhaka.R;

import java.util.Calendar;

public final class BmiMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 4 have their own cases and every other value falls to
     * the default.
     */
    public final int kind;
    /**
     * Serves as the Context for dialogs and intents, and is also cast back to its own type in the
     * dialog branches.
     */
    public final BMIMainActivity activity;

    public BmiMenuClickListener(BMIMainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The local variable shadows the field, so the rest of the method works through this
        // Context reference.
        Context activity = this.activity;
        switch (this.kind) {
            case 0:
                BMIMainActivity activity2 = (BMIMainActivity) activity;
                View dialogView = activity2.getLayoutInflater().inflate(R.layout.bmi_input_dialog, null);
                EditText feetInput = dialogView.findViewById(R.id.input_feet);
                EditText inchesInput = dialogView.findViewById(R.id.input_inches);
                EditText weightInput = dialogView.findViewById(R.id.input_weight);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                builder.setTitle("তথ্য প্রদান করুন");
                builder.setView(dialogView);
                // Back presses and taps outside do not close the dialog, so it closes only through
                // its buttons.
                builder.setCancelable(false);
                // A null listener still creates the button, which lets getButton return it once
                // the dialog is shown.
                builder.setPositiveButton("হিসাব করুন", null);
                builder.setNegativeButton("বাতিল", new DismissDialogListener(0));
                AlertDialog dialog = builder.create();
                dialog.show();
                // the positive button gets its own listener after show() so the dialog can stay open
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new BmiOrCardClickListener(activity2, feetInput, inchesInput, weightInput, dialog, 0));
                return;
            case 1:
                BMIMainActivity bMIMainActivity = (BMIMainActivity) activity;
                Calendar currentDate = Calendar.getInstance();
                Calendar pickedDate = Calendar.getInstance();
                // The picker opens on the activity's today calendar, while the two fresh calendars
                // go to the listener that handles the chosen date.
                DatePickerDialog pregnancyDateDialog = new DatePickerDialog(bMIMainActivity, 5, new PregnancyDueDateListener(bMIMainActivity, pickedDate, currentDate), bMIMainActivity.today.get(Calendar.YEAR), bMIMainActivity.today.get(Calendar.MONTH), bMIMainActivity.today.get(Calendar.DAY_OF_MONTH));
                pregnancyDateDialog.getDatePicker().setCalendarViewShown(false);
                pregnancyDateDialog.getDatePicker().setSpinnersShown(true);
                // Capping at the current time stops a future date from being chosen.
                pregnancyDateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                pregnancyDateDialog.setTitle("শেষ মাসিকের তারিখ নির্বাচন করুন");
                pregnancyDateDialog.show();
                return;
            case 2:
                activity.getClass();
                activity.startActivity(new Intent(activity, ChildChartActivity.class));
                return;
            case 3:
                activity.getClass();
                activity.startActivity(new Intent(activity, WaterIntakeActivity.class));
                return;
            case 4:
                activity.getClass();
                activity.startActivity(new Intent(activity, HeartRateActivity.class));
                return;
            // Any kind other than 0 to 4 lands here, not just 5.
            default:
                activity.getClass();
                activity.startActivity(new Intent(activity, StressLevelActivity.class));
                return;
        }
    }
}
