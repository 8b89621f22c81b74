// Stand-in for androidx.core's ContextCompat/ActivityCompat (not the real library): permissions and the main executor.
package compat;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Executor;

public final class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
