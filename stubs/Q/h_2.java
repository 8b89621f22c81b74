// Stand-in for an obfuscated library internal.
package Q;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class h_2 {
    final CompletableFuture f = new CompletableFuture();

    public void a(Object value) {
        f.complete(value);
    }

    public void b(Throwable t) {
        f.completeExceptionally(t);
    }

    public boolean isDone() {
        return f.isDone();
    }

    public Object get() throws InterruptedException {
        try {
            return f.get();
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        try {
            return f.get(timeout, unit);
        } catch (ExecutionException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
