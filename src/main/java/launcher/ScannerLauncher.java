/*
 * Clears the screen's scanned flag on every call and creates the shared static detector only on
 * the first call. The method is synchronized, so two screens attaching at once still build a
 * single detector.
 */
package launcher;

import C3.g;
import I3.c_2;
import com.calderel.ourjaldhaka.LiveQRActivity;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

/**
 * Readies the live scanner for a screen once the camera provider is up: a fresh scan, and the barcode client
 * (made once) that the camera's frames go to.
 */
public final class ScannerLauncher {
    public static BarcodeScannerImpl detector;

    public static synchronized void attach(LiveQRActivity activity) {
        activity.scanned = false;
        if (detector == null) {
            detector = ((c_2) g.c().a(c_2.class)).a(BarcodeScannerImpl.Z);
        }
    }
}
