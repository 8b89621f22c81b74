// Stand-in for androidx.core's obfuscated ViewCompat (not the real library): its view map and n = setAccessibilityDelegate.
package m0;

import android.view.View;

import java.util.WeakHashMap;

public final class S_2 {
    public static WeakHashMap a = new WeakHashMap();

    public static void n(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
