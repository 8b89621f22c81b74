// Stand-in for an obfuscated library internal.
package callbacks;

import messaging.FiamAction;

public interface FiamCallback {
    void onDismissed(FiamAction action);
}
