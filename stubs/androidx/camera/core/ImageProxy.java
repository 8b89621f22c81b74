// Stand-in for CameraX's ImageProxy (not the real library): one frame; close frees the analyzer for the next.
package androidx.camera.core;

import android.graphics.Bitmap;

/**
 * A final class here, unlike CameraX, where ImageProxy is an interface.
 */
public final class ImageProxy {
    private final Bitmap frame;
    private final ImageAnalysis owner;

    ImageProxy(Bitmap frame, ImageAnalysis owner) {
        this.frame = frame;
        this.owner = owner;
    }

    public Bitmap toBitmap() {
        return frame;
    }

    public void close() {
        owner.busy = false;
    }
}
