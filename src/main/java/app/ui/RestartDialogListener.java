/*
 * When the dialog button is pressed, this starts QuizActivity with NEW_TASK and CLEAR_TOP, which
 * closes any activities above an existing QuizActivity in its task. It then finishes the
 * QuestionCollection screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.calderel.ourjaldhaka.QuestionCollection;
import com.calderel.ourjaldhaka.QuizActivity;

public final class RestartDialogListener
        implements DialogInterface.OnClickListener {
    public final QuestionCollection collection;

    public RestartDialogListener(QuestionCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void onClick(
            DialogInterface dialog, int which) {

        Intent intent = new Intent(collection, QuizActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        collection.startActivity(intent);
        collection.finish();
    }
}
