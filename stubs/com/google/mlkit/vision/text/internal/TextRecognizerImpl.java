// Stand-in for ML Kit's text recognizer client (not the real library): the delegate reads the text on the executor.
package com.google.mlkit.vision.text.internal;

import java.util.concurrent.Executor;

import J3.a_2;
import L1.k6;
import T1.j_2;
import com.google.mlkit.vision.text.Text;

public final class TextRecognizerImpl {
    private final N3.a_2 delegate;
    private final Executor executor;
    private final O3.a_2 options;

    public TextRecognizerImpl(N3.a_2 delegate, Executor executor, k6 logger, O3.a_2 options) {
        this.delegate = delegate;
        this.executor = executor;
        this.options = options;
    }

    public j_2 e(a_2 image) {
        j_2 task = new j_2();
        executor.execute(() -> {
            try {
                task.d(new Text(delegate.a(image.a, options.b())));
            } catch (Exception ex) {
                task.e(ex);
            }
        });
        return task;
    }
}
