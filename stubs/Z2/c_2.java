// Stand-in for an obfuscated library internal.
package Z2;

import android.app.Activity;

public class c_2 {
    public C3.e_2 U;
    public Activity V;
    public e_2 X;
}
