/*
 * Wraps a target and a kind behind one apply call. Only kind 2 does any work: it casts the target
 * to QrScanListener, forwards the input and returns what that call returns.
 */
package holders;

import androidx.arch.core.util.Function;

import app.ui.QrScanListener;

/**
 * A function of several kinds. Kind 2 is the live scanner's provider step: it hands the initialised camera to
 * QrScanListener.apply, which returns the camera provider.
 */
public final class CameraProviderFunction implements Function {
    public final Object target;
    public final int kind;

    public CameraProviderFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        if (kind == 2) {
            return ((QrScanListener) target).apply(input);
        }
        // Any other kind fails at once instead of returning null.
        throw new IllegalStateException("No provider step for kind " + kind);
    }
}
