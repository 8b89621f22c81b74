// Stand-in for an obfuscated library internal.
package b3;

import android.app.Activity;
import android.graphics.Rect;

public class h_2 {
    public C3.e_2 a;

    public static Rect a(Activity activity) {
        return new Rect();
    }
}
