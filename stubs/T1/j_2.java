// Stand-in for Play services' Task (not the real library): completes once; the listeners queued in b run when it has.
package T1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class j_2 {
    public final Queue b = new Queue();
    private boolean done;
    private Object result;
    private Exception error;

    public j_2 c(Executor executor, OnSuccessListener listener) {
        b.n(t -> {
            if (t.getError() == null) executor.execute(() -> listener.onSuccess(t.getResult()));
        });
        m();
        return this;
    }

    public j_2 a(OnFailureListener listener) {
        b.n(t -> {
            if (t.getError() != null) h_2.a.execute(() -> listener.onFailure(t.getError()));
        });
        m();
        return this;
    }

    public void d(Object value) {
        finish(value, null);
    }

    public void e(Exception failure) {
        finish(null, failure);
    }

    private void finish(Object value, Exception failure) {
        synchronized (this) {
            if (done) return;
            done = true;
            result = value;
            error = failure;
        }
        m();
    }

    /**
     * Gives null while pending or after a failure, where Play services' getResult throws
     * IllegalStateException or RuntimeExecutionException.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    /** Runs the queued listeners once the task is done. */
    public void m() {
        synchronized (this) {
            if (!done) return;
        }
        b.flush(this);
    }

    public static final class Queue {
        private final List<Consumer<j_2>> pending = new ArrayList<>();

        public synchronized void n(Consumer<j_2> listener) {
            pending.add(listener);
        }

        void flush(j_2 task) {
            List<Consumer<j_2>> run;
            synchronized (this) {
                run = new ArrayList<>(pending);
                pending.clear();
            }
            for (Consumer<j_2> listener : run) listener.accept(task);
        }
    }
}
