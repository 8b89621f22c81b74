// Stand-in for CameraX's ProcessCameraProvider (not the real library). The device: frames are the image file named
// by the system property scanner.camera.image, sent every 100 ms while bound and the owner lives; no file, no frames.
package androidx.camera.lifecycle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import listenable.CameraProviderFuture;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();
    public static final ProcessCameraProvider e = sAppInstance;
    public final Object mLock = new Object();
    public CameraProviderFuture mCameraXInitializeFuture;
    /** The initialised camera the set-up future yields. */
    public Object d;
    private volatile Thread device;

    public void unbindAll() {
        Thread t = device;
        device = null;
        if (t != null) t.interrupt();
    }

    /**
     * Ignores the selector, has no main-thread check and returns nothing, unlike CameraX, whose
     * bindToLifecycle takes a LifecycleOwner, throws off the main thread and returns the bound
     * Camera.
     */
    public void bindToLifecycle(Activity owner, CameraSelector selector, UseCase... useCases) {
        unbindAll();
        String path = System.getProperty("scanner.camera.image");
        if (path == null || !new File(path).isFile()) return;
        Thread t = new Thread(() -> stream(owner, path, useCases), "camera-device");
        t.setDaemon(true);
        device = t;
        t.start();
    }

    private void stream(Activity owner, String path, UseCase[] useCases) {
        Bitmap frame;
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException ex) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        while (frame != null && device == Thread.currentThread() && !owner.isFinishing() && !owner.isDestroyed()) {
            for (UseCase useCase : useCases) useCase.onFrame(frame, main);
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }
}
