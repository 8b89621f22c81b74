// Stand-in for an obfuscated library internal.
package c4;

import b4.S0_2;

public class i_2 {
    public S0_2 a;

    public void m(Throwable t) {
    }
}
