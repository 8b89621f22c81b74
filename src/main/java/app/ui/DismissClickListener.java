/*
 * Handles a click in one of two ways chosen by kind. Kind 0 dismisses the AlertDialog held in
 * extra and then closes the MainActivity in target together with the activities below it in its
 * task. Any other kind treats target as a Firebase In-App Messaging display and extra as its host
 * Activity: it reports a click dismissal, removes the message view, and clears the display's
 * current message and callbacks.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.calderel.ourjaldhaka.MainActivity;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.Logging;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DismissClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AlertDialog) this.extra).dismiss();
                ((MainActivity) this.target).finishAffinity();
                return;
            default:
                FirebaseInAppMessagingDisplay display = (FirebaseInAppMessagingDisplay) this.target;
                FirebaseInAppMessagingDisplayCallbacks clickListener = display.displayCallbacks;
                // The callbacks are set to null at the end of this branch, so a repeated click
                // finds none and sends no second dismissal notice.
                if (clickListener != null) {
                    clickListener.messageDismissed(InAppMessagingDismissType.CLICK);
                }
                Activity activity = (Activity) this.extra;
                Logging.logd("Dismissing fiam");
                display.removeDisplay(activity);
                display.currentMessage = null;
                display.displayCallbacks = null;
        }
    }
}
