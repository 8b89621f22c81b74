// Stand-in for an obfuscated library internal.
package b3;

import android.view.View;
import android.view.WindowManager;

public class g extends o_2 {
    public g(View view, Object callback, WindowManager.LayoutParams lp, WindowManager wm, C3.e_2 binding) {
        super(view, callback);
    }
}
