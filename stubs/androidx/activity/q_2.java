// Stand-in for androidx.activity's obfuscated EdgeToEdge entry (not the real library): a(activity) enables edge-to-edge.
package androidx.activity;

import android.app.Activity;

public final class q_2 {
    public static void a(Activity activity) {
        EdgeToEdge.enable(activity);
    }
}
