// Stand-in for androidx.recyclerview's DefaultItemAnimator (obfuscated name; not the real library): pending and running lists only.
package M0;

import java.util.ArrayList;

public class h_2 extends I_2 {
    // remove, move and change durations in ms
    public long d = 120, e = 250, f = 250;
    // pending removals, additions, moves, changes
    public final ArrayList h = new ArrayList(), i = new ArrayList(), j = new ArrayList(), k = new ArrayList();
    // running addition, move and change batches; running removals
    public final ArrayList l = new ArrayList(), m = new ArrayList(), n = new ArrayList(), q = new ArrayList();
}
