/*
 * Launches one of the tools from the main menu with an explicit Intent from that screen, and the
 * code fixed at construction picks the target. Codes 0 to 5 open the age calculator, age
 * difference, exam countdown, zakat, anniversary and love screens, in that order. The listener
 * holds no other state, so each click only starts the chosen class.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.calderel.ourjaldhaka.AgeCalculatorActivity;
import com.calderel.ourjaldhaka.AgeDifferenceActivity;
import com.calderel.ourjaldhaka.AgeMainActivity;
import com.calderel.ourjaldhaka.AnniversaryCalculatorActivity;
import com.calderel.ourjaldhaka.BoyoskoVataActivity;
import com.calderel.ourjaldhaka.ExamCountdownActivity;
import com.calderel.ourjaldhaka.LoveCalculatorActivity;
import com.calderel.ourjaldhaka.ZakatCalculatorActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final AgeMainActivity activity;

    public MainMenuClickListener(AgeMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        AgeMainActivity act = activity;
        switch (action){
            case 0:
                act.startActivity(new Intent(act,AgeCalculatorActivity.class));break;
            case 1:
                act.startActivity(new Intent(act,AgeDifferenceActivity.class));break;
            case 2:
                act.startActivity(new Intent(act, ExamCountdownActivity.class));break;
            case 3:
                act.startActivity(new Intent(act, ZakatCalculatorActivity.class));break;
            case 4:
                act.startActivity(new Intent(act, AnniversaryCalculatorActivity.class));break;
            case 5:
                act.startActivity(new Intent(act, LoveCalculatorActivity.class));break;
            // Code 6 and any other unmatched value, negative ones included, open
            // BoyoskoVataActivity.
            default:
                act.startActivity(new Intent(act, BoyoskoVataActivity.class));break;
        }
    }
}
