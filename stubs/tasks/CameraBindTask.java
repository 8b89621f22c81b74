// Stand-in for CameraX's provider set-up resolver (not the real library): kind 5 completes with the initialised camera.
package tasks;

import listenable.CameraProviderFuture;

public final class CameraBindTask {
    private final Object camera;

    public CameraBindTask(int kind, Object provider, Object camera) {
        this.camera = camera;
    }

    public void attachCompleter(CameraProviderFuture completer) {
        completer.set(camera);
    }
}
