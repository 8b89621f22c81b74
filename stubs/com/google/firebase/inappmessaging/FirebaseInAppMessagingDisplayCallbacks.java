// Stand-in for Firebase In-App Messaging's display callbacks (not the real library).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    /**
     * Only CLICK exists here; Firebase's enum also has AUTO, SWIPE and UNKNOWN_DISMISS_TYPE.
     */
    enum InAppMessagingDismissType {
        CLICK
    }

    void messageDismissed(InAppMessagingDismissType dismissType);
}
