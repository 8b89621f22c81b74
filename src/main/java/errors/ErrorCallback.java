/*
 * Adds a fixed kind number to the network error callback; an error still just runs the stored
 * runnable.
 */
package errors;

/** network.ErrorCallback as MainActivity builds it, with its kind number. */
public final class ErrorCallback extends network.ErrorCallback {
    public final int kind;

    public ErrorCallback(Runnable onError, int kind) {
        super(onError);
        this.kind = kind;
    }
}
