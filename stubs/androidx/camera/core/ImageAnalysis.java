// Stand-in for CameraX's ImageAnalysis (not the real library): hands frames to the analyzer, keeping only the latest.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    private Executor executor;
    private Analyzer analyzer;
    volatile boolean busy;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onFrame(Bitmap frame, Handler main) {
        // A frame arriving while the last one is still open is dropped.
        if (analyzer == null || busy) return;
        // Unlike CameraX, which holds the newest frame and delivers it once the current one
        // closes, nothing is kept.
        busy = true;
        ImageProxy image = new ImageProxy(frame, this);
        executor.execute(() -> analyzer.analyze(image));
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
