// Stand-in for androidx.appcompat's AppCompatDelegate (not the real library): the process-wide default night mode.
package androidx.appcompat.app;

import android.content.res.Configuration;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    private static int defaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;

    public static void setDefaultNightMode(int mode) {
        // Running activities are not recreated to apply it, as the library does.
        defaultNightMode = mode;
    }

    /** The uiMode night bits the default mode asks for, or 0 to follow the system. */
    static int nightBits() {
        return defaultNightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES
                : defaultNightMode == MODE_NIGHT_NO ? Configuration.UI_MODE_NIGHT_NO : 0;
    }
}
