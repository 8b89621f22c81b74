/*
 * Chooses how a thread is built from the kind fixed at construction: kind 0 builds and names a
 * plain Thread here, kind 1 returns E1.g, and any other value returns i0.f_2, each given the
 * runnable.
 */
package app.tasks;

import java.util.concurrent.ThreadFactory;

/**
 * Kind 0 makes a named thread at Thread.MAX_PRIORITY; other kinds delegate.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setPriority(Thread.MAX_PRIORITY);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            case 1:
                return new E1.g(runnable);
            default:
                return new i0.f_2(runnable);
        }
    }
}
