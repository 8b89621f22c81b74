/*
 * Handles the three buttons of the age-difference screen through a code fixed at construction.
 * Codes 0 and 1 open the date picker for the first and second person. Any other code copies the
 * activity's resultMessage to the clipboard under the label "age_diff" and shows a short "Copied!"
 * toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calderel.ourjaldhaka.AgeDifferenceActivity;

public final class AgeDifferenceClickListener implements View.OnClickListener {
    public final int action;
    public final AgeDifferenceActivity activity;

    public AgeDifferenceClickListener(AgeDifferenceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                activity.showDatePicker(true);
                break;
            case 1:
                activity.showDatePicker(false);
                break;
            default:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("age_diff",activity.resultMessage));
                Toast.makeText(activity,"Copied!",Toast.LENGTH_SHORT).show();
        }
    }
}
