// Stand-in for CameraX's Futures.transform (not the real library).
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import listenable.CameraProviderFuture;
import androidx.arch.core.util.Function;

public final class FutureUtils {
    public static ChainedFuture transform(CameraProviderFuture input, Function function, Executor executor) {
        ChainedFuture out = new ChainedFuture();
        input.addListener(() -> {
            try {
                out.set(function.apply(input.get()));
            } catch (ExecutionException e) {
                out.setException(e.getCause());
            } catch (Exception e) {
                out.setException(e);
            }
        }, executor);
        return out;
    }
}
