package vibration;

import android.os.VibrationEffect;

/** The one-shot buzzes the app uses (API 26 and up). */
public final class VibrationPattern {
    /** The quiz's time-out: 500 ms. */
    public static VibrationEffect longPulse() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /** Each of the quiz's last seconds: 200 ms. */
    public static VibrationEffect shortPulse() {
        return VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /** A scanned code: 200 ms. */
    public static VibrationEffect createEffect() {
        return shortPulse();
    }
}
