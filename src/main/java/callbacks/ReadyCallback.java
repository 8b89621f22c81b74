/*
 * Runs when the camera provider's future is done, casts its value to ProcessCameraProvider and
 * passes the activity and the provider to a CameraPreview's bind.
 */
package callbacks;

import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;

import camera.CameraPreview;
import com.calderel.ourjaldhaka.LiveQRActivity;
import futures.ChainedFuture;

/**
 * Kind 13: the live scanner's camera provider is ready, so the camera is bound to the screen. A failed set-up
 * shows a toast and closes the screen.
 */
public final class ReadyCallback implements Runnable {
    public final int kind;
    public final LiveQRActivity activity;
    public final ChainedFuture future;

    public ReadyCallback(int kind, LiveQRActivity activity, ChainedFuture future) {
        this.kind = kind;
        this.activity = activity;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = (ProcessCameraProvider) future.get();
            ((CameraPreview) provider.d).bind(activity, provider);
        } catch (Exception e) {
            Toast.makeText(activity, "Camera failed to start.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
