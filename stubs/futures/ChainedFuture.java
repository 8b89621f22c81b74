// Stand-in for CameraX's FutureChain (not the real library): a future fed by another one.
package futures;

import listenable.CameraProviderFuture;

public final class ChainedFuture extends CameraProviderFuture {
}
