// Stand-in for androidx.appcompat's night-mode setter (not the real library): AppCompatDelegate's default mode.
package nightmode;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeManager {
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
