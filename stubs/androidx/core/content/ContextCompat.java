// Stand-in for androidx.core's ContextCompat (not the real library): the framework's own calls.
package androidx.core.content;

import android.content.Context;

import java.util.concurrent.Executor;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Executor getMainExecutor(Context context) {
        // Needs API 28 here, unlike ContextCompat, which falls back on older releases.
        return context.getMainExecutor();
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
