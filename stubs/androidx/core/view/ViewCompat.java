// Stand-in for androidx.core's ViewCompat (not the real library): the framework View calls.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        // Asks for insets at once, which ViewCompat's call does not do.
        view.requestApplyInsets();
    }
}
