// Stand-in for an obfuscated library internal.
package P1;

import android.content.Context;

public class n0_2 {
    public Context T;
    public g W;
    public b0_2 X;
    public S_2 Y;
    public k0_2 Z;
    public M1 b0;
    public Object d0;
    public P0 f0;
    public Uploader n0;

    public static void e(Object o) {
    }

    public static void h(Object o) {
    }

    public static void i(Object o) {
    }

    public static void l(Object o) {
    }

    public k1_2 o() {
        return null;
    }
}
