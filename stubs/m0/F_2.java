// Stand-in for androidx.core's obfuscated ViewCompat insets part (not the real library): u sets the insets listener.
package m0;

import android.view.View;

public final class F_2 {
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
