// Stand-in for androidx.core-splashscreen's SplashScreen install hook (not the real library).
package hooks;

public interface ThemeHook {
    void applyTheme();
}
