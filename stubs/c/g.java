// Stand-in for androidx.activity's ActivityResultLauncher (not the real library): launch starts the activity for a result.
package c;

import android.app.Activity;
import android.content.Intent;

public final class g {
    public final Activity activity;
    public final int requestCode;

    public g(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Object input) {
        // The input is cast straight to an Intent, while the real launcher builds its intent
        // through its contract.
        activity.startActivityForResult((Intent) input, requestCode);
    }
}
