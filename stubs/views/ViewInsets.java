// Stand-in for androidx.core's ViewCompat insets part (not the real library).
package views;

import android.view.View;

public final class ViewInsets {
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
