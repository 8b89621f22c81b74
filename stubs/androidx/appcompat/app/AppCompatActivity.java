// Stand-in for androidx.appcompat's AppCompatActivity (not the real library): applies AppCompatDelegate's
// default night mode to the activity's configuration, so values-night resources load.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int bits = AppCompatDelegate.nightBits();
        if (bits != 0) {
            Configuration override = new Configuration();
            override.uiMode = bits | (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            applyOverrideConfiguration(override);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode may have been set after attachBaseContext (before super.onCreate): update in place.
        int bits = AppCompatDelegate.nightBits();
        Resources res = getResources();
        Configuration current = res.getConfiguration();
        if (bits != 0 && (current.uiMode & Configuration.UI_MODE_NIGHT_MASK) != bits) {
            Configuration updated = new Configuration(current);
            updated.uiMode = bits | (current.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            res.updateConfiguration(updated, res.getDisplayMetrics());
            // Resolve the theme afresh in the new mode, as a start in that mode would.
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(getThemeResId(), true);
            getTheme().setTo(theme);
        }
        super.onCreate(savedInstanceState);
    }
}
