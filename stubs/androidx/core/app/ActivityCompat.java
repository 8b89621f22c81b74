// Stand-in for androidx.core's ActivityCompat (not the real library): the framework's own permission request.
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Forwards as is, without ActivityCompat's check that rejects null or empty permission
        // names.
        activity.requestPermissions(permissions, requestCode);
    }
}
