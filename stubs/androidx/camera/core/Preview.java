// Stand-in for CameraX's Preview (not the real library): shows each frame in its PreviewView.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Handler;

import androidx.camera.view.PreviewView;

public final class Preview extends UseCase {
    private volatile PreviewView surface;

    /**
     * Takes the PreviewView itself here, unlike CameraX, which takes a Preview.SurfaceProvider.
     */
    public void setSurfaceProvider(PreviewView view) {
        surface = view;
    }

    @Override
    public void onFrame(Bitmap frame, Handler main) {
        PreviewView view = surface;
        if (view != null) main.post(() -> view.show(frame));
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
