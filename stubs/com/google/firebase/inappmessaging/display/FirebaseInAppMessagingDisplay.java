// Stand-in for Firebase In-App Messaging's display (not the real library): the shown message and its callbacks.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

public class FirebaseInAppMessagingDisplay {
    public FirebaseInAppMessagingDisplayCallbacks displayCallbacks;
    public Object currentMessage;

    /**
     * Does nothing here; Firebase's version takes the message view off the window.
     */
    public void removeDisplay(Activity activity) {
    }
}
