// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture (not the real library).
package app.schema;

import listenable.CameraProviderFuture;
import tasks.CameraBindTask;

public final class CameraFutures {
    public static CameraProviderFuture getFuture(CameraBindTask resolver) {
        CameraProviderFuture future = new CameraProviderFuture();
        try {
            resolver.attachCompleter(future);
        } catch (RuntimeException e) {
            future.setException(e);
        }
        return future;
    }
}
