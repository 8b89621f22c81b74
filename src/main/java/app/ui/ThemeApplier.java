package app.ui;

import android.content.res.Resources;
import android.util.TypedValue;

import com.calderel.ourjaldhaka.MainActivity;

import hooks.ThemeHook;

public class ThemeApplier implements ThemeHook {
    public final MainActivity activity;

    public ThemeApplier(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * One TypedValue is reused for each lookup, so every resolveAttribute call overwrites the
     * previous result.
     */
    public void applyTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = this.activity.getTheme();
        theme.resolveAttribute(2130904388, typedValue, true);
        if (theme.resolveAttribute(2130904386, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(2130904109, typedValue, true);
        applyThemeAttribute(theme, typedValue);
    }

    /**
     * resourceId 0 means the attribute resolved to no resource, so the theme is left unchanged.
     * setTheme affects only views inflated afterwards.
     */
    public void applyThemeAttribute(Resources.Theme theme, TypedValue typedValue) {
        if (theme.resolveAttribute(2130904017, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                this.activity.setTheme(resourceId);
            }
        }
    }
}
