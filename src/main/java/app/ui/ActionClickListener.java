/*
 * Handles taps on list rows. Depending on the action code, it either opens the phone dialer with a
 * row's number or stores a subject key and opens the question screen. The meaning of target and
 * value changes with the action. Codes 0 and 1 need a MixedListAdapter and a map, and any other
 * code needs a SubjectAdapter and a String key; a mismatch fails with a ClassCastException inside
 * onClick.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calderel.ourjaldhaka.DetailsActivity;
import com.calderel.ourjaldhaka.QuestionCollection;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionClickListener implements View.OnClickListener {

    // 0 and 1 dial the item's phone number, anything else opens the subject's questions
    public final int action;

    public final Object target;

    public final Serializable value;

    public ActionClickListener(Object object, Serializable serializable, int action) {
        this.action = action;
        this.target = object;
        this.value = serializable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MixedListAdapter adapter = (MixedListAdapter) this.target;
                adapter.getClass();
                // The map must hold the number under "txtPhone". ACTION_DIAL only fills in the
                // dialer, so the user still presses call and no call permission is needed.
                String phone = (String) ((HashMap) this.value).get("txtPhone");
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                DetailsActivity activity = (DetailsActivity) adapter.hostActivity;
                activity.startActivity(intent);
                break;
            }
            case 1: {
                MixedListAdapter adapter = (MixedListAdapter) this.target;
                adapter.getClass();
                String phone = (String) ((HashMap) this.value).get("txtPhone");
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                DetailsActivity activity = (DetailsActivity) adapter.hostActivity;
                activity.startActivity(intent);
                break;
            }
            default: {
                SubjectAdapter adapter = (SubjectAdapter) this.target;
                adapter.getClass();
                // The key is written to the shared static field before startActivity, so it is
                // already set when the question screen starts.
                QuestionCollection.subjectKey = (String) this.value;
                Context context = adapter.activity;
                Intent intent = new Intent(context, QuestionCollection.class);
                context.startActivity(intent);
                break;
            }
        }
    }
}
