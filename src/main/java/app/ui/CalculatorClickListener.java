/*
 * Routes clicks from several screens and input-field helpers through one class, with kind chosen
 * at construction. Kinds 0 and 1 open a date picker starting on today, with a DateSetListener for
 * the anniversary or exam screen. Kind 2 sums the zakat screen's three amounts and writes either a
 * below-threshold message or the total and the 2.5% due. Kinds 4 and 5 clear a field or run a
 * ClickAction, and any other kind toggles password masking. Only kind and target are stored;
 * everything else is read from the target at click time, so each click sees the target's current
 * fields.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calderel.ourjaldhaka.AnniversaryCalculatorActivity;
import com.calderel.ourjaldhaka.ExamCountdownActivity;
import com.calderel.ourjaldhaka.ZakatCalculatorActivity;

import inputfield.ClearTextAction;
import inputfield.ClickAction;
import inputfield.PasswordToggleAction;

import java.util.Calendar;

/**
 * Routes one click to one of several actions chosen by kind. The target must be the type that kind
 * casts to, or onClick fails with a ClassCastException.
 */
public final class CalculatorClickListener implements View.OnClickListener {
    /**
     * 0 anniversary picker, 1 exam picker, 2 zakat, 4 clear text, 5 ClickAction; any other value
     * is the password toggle.
     */
    public final int kind;
    public final Object target;

    /**
     * No check that target matches kind; a mismatch fails only on click.
     */
    public CalculatorClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch returns on its own. Any kind not handled earlier falls through to the password
     * toggle.
     */
    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AnniversaryCalculatorActivity anniversaryActivity = (AnniversaryCalculatorActivity) target;
                // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today.
                new DatePickerDialog(anniversaryActivity, new DateSetListener(anniversaryActivity, 0), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 1:
                ExamCountdownActivity examActivity = (ExamCountdownActivity) target;
                Calendar calendar2 = Calendar.getInstance();
                // Same start date as case 0; the branches differ only in the activity and the
                // listener kind.
                int y = calendar2.get(Calendar.YEAR);
                int m = calendar2.get(Calendar.MONTH);
                int d = calendar2.get(Calendar.DAY_OF_MONTH);
                // Kind 2 is not a branch of DateSetListener, so this date goes to its default
                // branch, the exam countdown.
                new DatePickerDialog(examActivity, new DateSetListener(examActivity, 2), y, m, d).show();
                return;
            case 2:
                // The keyboard is hidden before the result is written so it does not cover the
                // result text.
                ZakatCalculatorActivity zakatActivity = (ZakatCalculatorActivity) target;
                ((InputMethodManager) zakatActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The three parsed amounts are added with no check for sign. One negative entry
                // lowers the total.
                double totalAssets = ZakatCalculatorActivity.parseAmount(zakatActivity.firstAssetInput) + ZakatCalculatorActivity.parseAmount(zakatActivity.secondAssetInput) + ZakatCalculatorActivity.parseAmount(zakatActivity.thirdAssetInput);
                // below the nisab threshold no zakat is due
                if (totalAssets < 115000.0d) {
                    // The test is strictly less than, so a total of exactly 115000.0 skips this
                    // message and owes 2875.00.
                    zakatActivity.resultText.setText("\u26a0\ufe0f \u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09ae\u09cd\u09aa\u09a6 \u09a8\u09bf\u09b8\u09be\u09ac \u09aa\u09b0\u09bf\u09ae\u09be\u09a3\u09c7 \u09aa\u09cc\u0981\u099b\u09c7\u09a8\u09bf\u0964 \u098f\u0996\u09a8\u09cb \u09af\u09be\u0995\u09be\u09a4 \u09ab\u09b0\u099c \u09b9\u09df\u09a8\u09bf\u0964");
                    // infoText is hidden here and shown only on the due branch, so text from an
                    // earlier run does not stay on screen.
                    zakatActivity.infoText.setVisibility(View.GONE);
                    return;
                }
                // Zakat is 2.5% of the total, so a total of 200000 gives 5000.00.
                double zakatAmount = totalAssets * 0.025d;
                // The total uses Double's default string form, such as 200000.0. The zakat is
                // formatted to two decimals in the default locale.
                zakatActivity.resultText.setText("\ud83e\ude99 \u09ae\u09cb\u099f \u09b8\u09ae\u09cd\u09aa\u09a6: " + totalAssets + " \u099f\u09be\u0995\u09be\n\ud83d\udce4 \u09aa\u09cd\u09b0\u09be\u09aa\u09cd\u09af \u09af\u09be\u0995\u09be\u09a4: " + String.format("%.2f", Double.valueOf(zakatAmount)) + " \u099f\u09be\u0995\u09be");
                // The info text is set again on every due result before it is made visible.
                zakatActivity.infoText.setText("\ud83d\udcdc \u09af\u09be\u0995\u09be\u09a4 \u09ab\u09b0\u099c \u09b9\u0993\u09df\u09be\u09b0 \u09b6\u09b0\u09cd\u09a4:\n\u09e7. \u09ae\u09c1\u09b8\u09b2\u09ae\u09be\u09a8 \u09b9\u09a4\u09c7 \u09b9\u09ac\u09c7\n\u09e8. \u0628\u0627\u0644\u063a (\u09aa\u09cd\u09b0\u09be\u09aa\u09cd\u09a4\u09ac\u09af\u09bc\u09b8\u09cd\u0995) \u09b9\u09a4\u09c7 \u09b9\u09ac\u09c7\n\u09e9. \u09a8\u09bf\u09b8\u09be\u09ac \u09aa\u09b0\u09bf\u09ae\u09be\u09a3 \u09b8\u09ae\u09cd\u09aa\u09a6 \u09a5\u09be\u0995\u09a4\u09c7 \u09b9\u09ac\u09c7\n\u09ea. \u098f\u0995 \u09ac\u099b\u09b0 \u09b8\u09ae\u09cd\u09aa\u09a6 \u09b8\u09cd\u09a5\u09be\u09df\u09c0\u09ad\u09be\u09ac\u09c7 \u09a5\u09be\u0995\u09a4\u09c7 \u09b9\u09ac\u09c7\n\n\u2705 \u09af\u09be\u0995\u09be\u09a4 \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u0989\u09aa\u0995\u09be\u09b0\u09bf\u09a4\u09be:\n\u2022 \u09b8\u09ae\u09cd\u09aa\u09a6\u09c7 \u09ac\u09b0\u0995\u09a4 \u09b9\u09df\n\u2022 \u0997\u09b0\u09bf\u09ac\u09a6\u09c7\u09b0 \u0985\u09a7\u09bf\u0995\u09be\u09b0 \u0986\u09a6\u09be\u09df \u09b9\u09df\n\u2022 \u0986\u09a4\u09cd\u09ae\u09be \u09aa\u09ac\u09bf\u09a4\u09cd\u09b0 \u09b9\u09df\n\n\u26a0\ufe0f \u09af\u09be\u0995\u09be\u09a4 \u09a8\u09be \u09a6\u09bf\u09b2\u09c7 \u0995\u09cd\u09b7\u09a4\u09bf:\n\u2022 \u0997\u09c1\u09a8\u09be\u09b9 \u09b9\u09df\n\u2022 \u09b8\u09ae\u09cd\u09aa\u09a6\u09c7 \u09ac\u09bf\u09aa\u09a6 \u0986\u09b8\u09c7\n\u2022 \u09b9\u09be\u09b6\u09b0\u09c7\u09b0 \u09ae\u09df\u09a6\u09be\u09a8\u09c7 \u0995\u09a0\u09bf\u09a8 \u09b6\u09be\u09b8\u09cd\u09a4\u09bf\u09b0 \u0986\u09b6\u0999\u09cd\u0995\u09be \u09b0\u09df\u09c7\u099b\u09c7");
                zakatActivity.infoText.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((com.google.android.material.datepicker.l_2) target).h();
                throw null;
            case 4:
                // A null editText means nothing is cleared and refreshState is not called.
                ClearTextAction clearTextAction = (ClearTextAction) target;
                EditText editText = clearTextAction.editText;
                if (editText != null) {
                    Editable existingText = editText.getText();
                    // With a null Editable there is nothing to clear, but refreshState still runs.
                    if (existingText != null) {
                        // The Editable is cleared in place, so the same EditText and its listeners
                        // stay attached. refreshState then runs with empty text.
                        existingText.clear();
                    }
                    clearTextAction.refreshState();
                    return;
                }
                return;
            case 5:
                ((ClickAction) target).perform();
                return;
            default:
                // Every kind not matched above lands here, negatives included.
                PasswordToggleAction passwordToggle = (PasswordToggleAction) target;
                EditText editText2 = passwordToggle.editText;
                // With no editText the toggle does nothing, not even refreshState.
                if (editText2 != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // restored afterwards. This keeps the cursor where it was after toggling.
                    int selectionEnd = editText2.getSelectionEnd();
                    EditText editText3 = passwordToggle.editText;
                    // toggle between showing and masking the password
                    if (editText3 != null && (editText3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd is -1 when there is no selection, and in that case nothing
                    // is restored.
                    if (selectionEnd >= 0) {
                        // setSelection with one index collapses a range to a cursor at its end:
                        // selecting 2 to 5 leaves the cursor at 5.
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                    return;
                }
                return;
        }
    }
}
