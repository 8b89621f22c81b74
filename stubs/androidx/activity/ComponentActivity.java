// Stand-in for androidx.activity's ComponentActivity (not the real library): the activity-result registry on a plain Activity.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import androidx.fragment.app.P_2;
import c.g;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public class ComponentActivity extends Activity {
    private static final int FIRST_REQUEST = 0xC000;
    private final ArrayList<ActivityResultCallback> resultListeners = new ArrayList<>();

    /** registerForActivityResult: each registration gets its own request code. */
    public final g q(P_2 contract, ActivityResultCallback listener) {
        // Unlike the library, the contract is ignored, so callbacks get the raw ActivityResult,
        // and registering after start is allowed.
        resultListeners.add(listener);
        return new g(this, FIRST_REQUEST + resultListeners.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST;
        if (index >= 0 && index < resultListeners.size()) {
            resultListeners.get(index).onActivityResult(new ActivityResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
