// Stand-in for androidx.core-splashscreen's API 31 SplashScreen implementation (not the real library): the same
// post-splash theme step as the base one.
package splash;

import app.ui.ThemeApplier;

import com.calderel.ourjaldhaka.MainActivity;

public class SplashScreenHelper extends ThemeApplier {
    public SplashScreenHelper(MainActivity activity) {
        super(activity);
    }
}
