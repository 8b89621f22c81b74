// Stand-in for an obfuscated library internal.
package b4;

import java.util.concurrent.Executor;

public class m0_2 {
    public Executor k;
    public Object q;
    public Q0_2 r;
}
