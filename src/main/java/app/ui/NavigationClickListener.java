/*
 * Routes the score screen's buttons by action code: 0 reopens the question screen, 1 goes to the
 * quiz screen, and any other code returns to the main screen. Each branch finishes the score
 * screen after starting the next one, so pressing back does not return to it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.calderel.ourjaldhaka.MainActivity;
import com.calderel.ourjaldhaka.QuestionCollection;
import com.calderel.ourjaldhaka.QuizActivity;
import com.calderel.ourjaldhaka.ScoreActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;

    public final ScoreActivity activity;

    public NavigationClickListener(ScoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ScoreActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.getClass();
                // No flags are set here, so earlier screens stay in the back stack beneath the
                // question screen.
                activity.startActivity(new Intent(activity, QuestionCollection.class));
                activity.finish();
                break;
            }
            case 1: {
                activity.getClass();
                Intent intent = new Intent(activity, QuizActivity.class);
                // These flags clear the back stack behind the new activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default: {
                activity.getClass();
                Intent intent2 = new Intent(activity, MainActivity.class);
                // Uses the same flags as the quiz branch, which makes the main screen the only
                // screen in its task.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent2);
                activity.finish();
                break;
            }
        }
    }
}
