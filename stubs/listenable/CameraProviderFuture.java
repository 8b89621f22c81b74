// Stand-in for Guava's ListenableFuture as CameraX uses it (not the real library): set once, listeners run on their executors.
package listenable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Cannot be cancelled and has no isDone or timed get, unlike a Guava ListenableFuture.
 */
public class CameraProviderFuture {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable error;

    public boolean set(Object v) {
        return complete(v, null);
    }

    public boolean setException(Throwable t) {
        return complete(null, t);
    }

    private boolean complete(Object v, Throwable t) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) return false;
            done = true;
            value = v;
            error = t;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }

    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (error != null) throw new ExecutionException(error);
        return value;
    }
}
