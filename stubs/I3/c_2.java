// Stand-in for ML Kit's barcode scanner factory (not the real library).
package I3;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.zxing.DecodeHintType;

import java.util.Map;

public final class c_2 {
    public BarcodeScannerImpl a(Map<DecodeHintType, Object> options) {
        return new BarcodeScannerImpl(options);
    }
}
