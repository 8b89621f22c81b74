// Stand-in for Firebase In-App Messaging's display logging (not the real library).
package com.google.firebase.inappmessaging.display.internal;

public final class Logging {
    /**
     * Logs nothing here; Firebase's version writes debug-level log lines.
     */
    public static void logd(String message) {
    }
}
