// Stand-in for an obfuscated library internal.
package b3;

import android.view.MotionEvent;
import android.view.View;

public class o_2 implements View.OnTouchListener {
    public o_2(View view, Object callback) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return false;
    }
}
