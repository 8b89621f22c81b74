// Stand-in for ML Kit's barcode scanner (not the real library): zxing decodes the bitmap's pixels on a worker thread.
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import J3.a_2;
import T1.j_2;
import com.google.mlkit.vision.barcode.common.Barcode;

public final class BarcodeScannerImpl {
    /** Default options: all formats, trying harder. */
    public static final Map<DecodeHintType, Object> Z = new EnumMap<>(Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-scanner");
        t.setDaemon(true);
        return t;
    });
    private final Map<DecodeHintType, Object> hints;

    public BarcodeScannerImpl(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
    }

    /** The task's result is the list of barcodes found, empty if none. */
    public j_2 e(a_2 image) {
        j_2 task = new j_2();
        WORKER.execute(() -> {
            try {
                task.d(decode(image.a));
            } catch (RuntimeException ex) {
                task.e(ex);
            }
        });
        return task;
    }

    private List<Barcode> decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        List<Barcode> found = new ArrayList<>();
        try {
            // At most one barcode comes back per image here, because MultiFormatReader stops at
            // the first it decodes; ML Kit returns every barcode it finds.
            found.add(new Barcode(reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText()));
        } catch (ReaderException none) {
            // no barcode in the image
        }
        return found;
    }
}
