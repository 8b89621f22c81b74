// Stand-in for Play services' continueWith listener (not the real library): on the source task's end, runs the
// continuation on the executor and completes the result task with its value or the failure.
package T1;

import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

public final class i_2 implements Consumer<j_2> {
    private final Executor executor;
    private final Function<j_2, Object> continuation;
    private final j_2 result;

    public i_2(Executor executor, Function<j_2, Object> continuation, j_2 result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void accept(j_2 source) {
        executor.execute(() -> {
            // Unlike Play services' continueWith, a failed source skips the continuation and
            // passes its error straight on.
            if (source.getError() != null) {
                result.e(source.getError());
                return;
            }
            try {
                result.d(continuation.apply(source));
            } catch (RuntimeException e) {
                result.e(e);
            }
        });
    }
}
