/*
 * Handles every click on the love calculator screen, with the action code choosing the work. Codes
 * 0 to 3 open a date picker for one of the two date fields, 4 checks the inputs, hides the form
 * and schedules the result, and any other code shares the last result. All the state it reads and
 * changes lives on the LoveCalculatorActivity it holds.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.calderel.ourjaldhaka.LoveCalculatorActivity;

import java.text.ParseException;

import task.DelayedResultTask;

public final class LoveCalculatorClickListener implements View.OnClickListener {
    public final int action;
    public final LoveCalculatorActivity activity;

    public LoveCalculatorClickListener(LoveCalculatorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoveCalculatorActivity activity = this.activity;
        switch (this.action) {
            // Codes 0 and 1 hide the keyboard first; 2 and 3 open the same pickers without doing
            // so.
            case 0:
                activity.hideKeyboard(view);
                activity.showDatePicker(activity.firstDateInput);
                return;
            case 1:
                activity.hideKeyboard(view);
                activity.showDatePicker(activity.secondDateInput);
                return;
            case 2:
                activity.showDatePicker(activity.firstDateInput);
                return;
            case 3:
                activity.showDatePicker(activity.secondDateInput);
                return;
            case 4:
                activity.hideKeyboard(view);
                // Names are trimmed, so space-only entries count as empty, while the date fields
                // are checked untrimmed. Names are checked before dates, so a form missing both
                // shows the names warning.
                String firstName = activity.firstInput.getText().toString().trim();
                String secondName = activity.secondInput.getText().toString().trim();
                if (!firstName.isEmpty() && !secondName.isEmpty()) {
                    if (!activity.firstDateInput.getText().toString().isEmpty() && !activity.secondDateInput.getText().toString().isEmpty()) {
                        // Both parses share one try: if the first date fails neither setTime runs,
                        // and if only the second fails the first is still updated; either way the
                        // flow goes on to the animation.
                        try {
                            activity.firstDate.setTime(activity.dateFormat.parse(activity.firstDateInput.getText().toString()));
                            activity.secondDate.setTime(activity.dateFormat.parse(activity.secondDateInput.getText().toString()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Every input and result view is hidden while
                        // the animation plays.
                        activity.firstInput.setVisibility(View.GONE);
                        activity.secondInput.setVisibility(View.GONE);
                        activity.firstDateInput.setVisibility(View.GONE);
                        activity.secondDateInput.setVisibility(View.GONE);
                        activity.firstImageView.setVisibility(View.GONE);
                        activity.secondImageView.setVisibility(View.GONE);
                        activity.calculateButton.setVisibility(View.GONE);
                        activity.firstNameResult.setVisibility(View.GONE);
                        activity.secondNameResult.setVisibility(View.GONE);
                        activity.firstDateResult.setVisibility(View.GONE);
                        activity.secondDateResult.setVisibility(View.GONE);
                        activity.animationView.setVisibility(View.VISIBLE);
                        activity.animationView.playAnimation();
                        // The result task runs on this thread's looper 3000 ms later while the
                        // animation plays, and gets the trimmed names and the fixed argument 6.
                        new Handler().postDelayed(new DelayedResultTask(activity, firstName, secondName, 6), 3000L);
                        return;
                    }
                    Toast toast = Toast.makeText(activity, "⚠️ দুইজনের জন্মতারিখ দিন।", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                Toast toast2 = Toast.makeText(activity, "⚠️ দুইটি নাম দিন।", Toast.LENGTH_SHORT);
                toast2.setGravity(Gravity.CENTER, 0, 0);
                toast2.show();
                return;
            default:
                // Nothing is shared while selectedName is empty; the text is the name, the current
                // percentText and a fixed closing line, offered through a chooser.
                if (!activity.selectedName.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", activity.selectedName + "\n" + activity.percentText.getText().toString() + "\n❤️ তৈরি করেছে ভালোবাসা দিয়ে");
                    activity.startActivity(Intent.createChooser(intent, "শেয়ার করুন"));
                    return;
                }
                return;
        }
    }
}
