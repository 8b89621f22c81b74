// Stand-in for an obfuscated library internal.
package display;

import android.app.Activity;

import messaging.FiamClickListener;

public class FiamDisplay {
    public FiamClickListener displayCallbacks;
    public Object currentMessage;

    public void removeDisplay(Activity activity) {
    }
}
