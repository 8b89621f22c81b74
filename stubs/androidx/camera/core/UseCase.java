// Stand-in for CameraX's UseCase (not the real library): a use case fed the device's frames.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Handler;

public abstract class UseCase {
    /** Called on the device thread for every frame; main posts to the main thread. */
    public abstract void onFrame(Bitmap frame, Handler main);
}
