// Stand-in for an obfuscated library internal.
package b4;

import A.L_2;
import a4.n0_2;

public class I0_2 {
    public static final n0_2 f0 = n0_2.m;
    public Object C;
    public J_2 E;
    public ChannelLog N;
    public L_2 Y;
    public Tracer m;
    public StateManager r_3;
    public Idler v;
    public boolean w;
    public Object x;

    public void i() {
    }

    public void l(boolean shutdown) {
    }
}
