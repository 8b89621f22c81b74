// Stand-in for an obfuscated library internal.
package P1;

import java.util.concurrent.atomic.AtomicBoolean;

public class H1_2 {
    public g0 T;
    public n_2 V;
    public X_2 W;
    public x1_2 X;
    public c_2 Y;
    public V_2 a0;
    public m1_2 b0;
    public d0_2 d0;
    public final AtomicBoolean f0 = new AtomicBoolean();
    public int k0;
    public int l0;

    public static void S(Object o) {
    }

    public k0_2 k() {
        return null;
    }

    public g d0() {
        return null;
    }

    public S_2 f() {
        return null;
    }

    public Object g() {
        return null;
    }

    public void L() {
    }
}
