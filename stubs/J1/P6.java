// Stand-in for an obfuscated library internal.
package J1;

import android.util.Log;

public final class P6 {
    public static void c(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
