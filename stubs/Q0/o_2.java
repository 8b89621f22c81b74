// Stand-in for an obfuscated library internal.
package Q0;

import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

public class o_2 extends AnimatorListenerAdapter {
    public o_2(int kind, View view, Application app) {
    }
}
