// Stand-in for an obfuscated library internal.
package b4;

import a4.n0_2;

public class Q0_2 {
    public void b(n0_2 status) {
    }
}
