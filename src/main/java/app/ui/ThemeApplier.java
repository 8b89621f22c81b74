/*
 * Applies the theme that follows the splash screen to MainActivity and handles selections in its
 * navigation drawer. applyTheme resolves several splash-screen attributes into one reused
 * TypedValue before passing it to applyThemeAttribute, which switches the activity theme.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.MenuItem;

import com.calderel.ourjaldhaka.MainActivity;
import com.calderel.ourjaldhaka.QRMainActivity;
import com.google.android.material.navigation.NavigationView;
import com.calderel.ourjaldhaka.R;

import hooks.ThemeHook;

public class ThemeApplier implements ThemeHook, NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public ThemeApplier(MainActivity activity) {
        this.activity = activity;
    }

    public void applyTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = this.activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        applyThemeAttribute(theme, typedValue);
    }

    public void applyThemeAttribute(Resources.Theme theme, TypedValue typedValue) {
        // setTheme runs only when postSplashScreenTheme resolves to a non-zero resource id; zero
        // means no resource, so the current theme is kept.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                this.activity.setTheme(resourceId);
            }
        }
    }

    /** The drawer's item opens the QR/NID scanner and closes the drawer. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        this.activity.startActivity(new Intent(this.activity, QRMainActivity.class));
        this.activity.drawerLayout.d();
        // Returning true tells NavigationView the selection was handled, so the item is shown as
        // selected.
        return true;
    }
}
