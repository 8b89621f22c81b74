/*
 * Frames go from CameraX to a single daemon analysis thread, where each is made into a bitmap and
 * handed to ScannerLauncher.detector. The detector's task reports to the QrScanListener and closes
 * the frame when it finishes. The executor is static, so every bind, for any screen, shares one
 * thread.
 */
package camera;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import J3.a_2;
import T1.h_2;
import T1.j_2;
import app.ui.QrScanListener;
import com.calderel.ourjaldhaka.LiveQRActivity;
import launcher.ScannerLauncher;

/**
 * The live scanner's camera, the value of the provider's set-up future (made once, so it keeps no screen).
 * bind shows the frames in the screen's PreviewView and sends each one to barcode scanning; the barcodes found go
 * to a QrScanListener on the main thread.
 */
public final class CameraPreview {
    /**
     * One thread analyzes frames one at a time; as a daemon it never keeps the JVM alive.
     */
    private static final Executor ANALYSIS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "qr-analysis");
        t.setDaemon(true);
        return t;
    });

    public CameraPreview(Context context) {
    }

    public void bind(LiveQRActivity activity, ProcessCameraProvider provider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(activity.previewView.getSurfaceProvider());
        ImageAnalysis analysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        // A new listener per bind, tied to this activity.
        QrScanListener listener = new QrScanListener(activity);
        analysis.setAnalyzer(ANALYSIS, image -> analyze(image, listener));
        // Use cases bound earlier, such as by an earlier instance of the screen, are released
        // before these two are tied to this activity's lifecycle.
        provider.unbindAll();
        provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
    }

    private static void analyze(ImageProxy image, QrScanListener listener) {
        j_2 task = ScannerLauncher.detector.e(new a_2(image.toBitmap()));
        task.c(h_2.a, listener);
        // The frame is closed when scanning ends, found or not, which lets the next frame in.
        task.b.n(done -> image.close());
        task.m();
    }
}
