/*
 * Runs tasks either on a private single thread from NamedThreadFactory kind 0, where submitted
 * runnables run directly in submission order, or on a supplied service, where each runnable is
 * first wrapped in l_2 with code 2.
 */
package app.tasks;

import C.l_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor
        implements Executor {

    /**
     * volatile makes a reference written by one thread visible to readers on other threads.
     */
    public static volatile TaskExecutor instance;
    public final int kind;
    public final ExecutorService service;
    public TaskExecutor() {
        this.kind = 0;
        this.service =
                Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
    }
    public TaskExecutor(ExecutorService executorService) {
        this.kind = 1;
        this.service = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                this.service.execute(runnable);
                return;
            default:
                // Every kind other than 0 wraps the runnable before handing it to the supplied
                // service.
                l_2 wrapped = new l_2(runnable, 2);
                this.service.execute(wrapped);
                return;
        }
    }

}
