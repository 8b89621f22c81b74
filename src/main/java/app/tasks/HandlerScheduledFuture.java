/*
 * Adapts a Callable to RunnableScheduledFuture. Completion is reported through a completer held in
 * pending, and results and cancellation are read from a delegate built by m4_2.a around an e3.e_2
 * that holds this future, the handler and the callable. run claims the completer with
 * getAndSet(null), so the callable runs at most once and not at all if DispatchRunnable's kind 0
 * claimed it first. The delay is measured against an absolute wall-clock time.
 */
package app.tasks;

import J1.m4_2;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {

    /**
     * Starts null here; run does nothing unless a completer has been stored in it.
     */
    public final AtomicReference pending;
    /**
     * An absolute time in epoch milliseconds, not a relative delay.
     */
    public final long timeMillis;
    public final Callable callable;
    public final Q.k_2 delegate;

    public HandlerScheduledFuture(final Handler handler, final long timeMillis,
                                  final Callable callable) {
        this.pending = new AtomicReference(null);
        this.timeMillis = timeMillis;
        this.callable = callable;

        this.delegate = m4_2.a(new e3.e_2(this, handler, callable, 1, false));
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(final Object other) {
        // Futures are ordered by remaining delay in milliseconds. The argument must be a Delayed,
        // or the cast throws.
        final Delayed o = (Delayed) other;
        final TimeUnit tu = TimeUnit.MILLISECONDS;
        return Long.compare(this.getDelay(tu), o.getDelay(tu));
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.U.get();
    }

    @Override
    public final long getDelay(final TimeUnit unit) {
        // The delay turns negative once the deadline has passed. TimeUnit.convert truncates, so a
        // deadline 1500 ms away gives 1 in SECONDS.
        final long delta =
                this.timeMillis - System.currentTimeMillis();
        return unit.convert(delta, TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.U.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        final Q.h_2 completer =
                (Q.h_2) this.pending.getAndSet(null);
        // An exception from the callable goes to the completer's b instead of being thrown out of
        // run.
        if (completer != null) {
            try {
                final Object result = this.callable.call();
                completer.a(result);
            } catch (final Exception ex) {
                completer.b(ex);
            }
        }
    }

    @Override
    public final Object get(final long timeout, final TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.U.get(timeout, unit);
    }
}
