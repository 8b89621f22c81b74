// Stand-in for androidx.activity's EdgeToEdge (not the real library): content drawn behind transparent system bars.
package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public final class EdgeToEdge {
    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Bar icon colours stay unset here, unlike the library's enable.
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
