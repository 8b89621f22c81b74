// Stand-in for an obfuscated library internal.
package C;

import java.util.ArrayDeque;

public class m_2 {
    public final ArrayDeque T = new ArrayDeque();
    public int W;
    public long X;
}
