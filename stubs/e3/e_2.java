// Stand-in for an obfuscated library internal.
package e3;

import app.tasks.HandlerScheduledFuture;

public class e_2 {
    public final Object W;
    public final Object U;

    public e_2(Object w, Object u, Object v, int kind, boolean flag) {
        W = w;
        U = u;
    }

    public void a(Q.h_2 completer) {
        ((HandlerScheduledFuture) W).pending.set(completer);
    }
}
