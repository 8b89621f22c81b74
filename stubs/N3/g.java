// Stand-in for ML Kit's text recognizer component (not the real library): a gives the delegate for options, b.a the worker.
package N3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class g {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "text-recognizer");
        t.setDaemon(true);
        return t;
    });
    public final Delegates a = new Delegates();
    public final Workers b = new Workers();

    public static final class Delegates {
        public Object n(Object options) {
            return new a_2();
        }
    }

    public static final class Workers {
        public final Supplier<Object> a = () -> WORKER;
    }
}
