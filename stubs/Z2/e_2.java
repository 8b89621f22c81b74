// Stand-in for an obfuscated library internal.
package Z2;

import android.app.Application;

public class e_2 {
    public b3.h_2 Y;
    public Application a0;
    public b3.c_2 b0;
}
