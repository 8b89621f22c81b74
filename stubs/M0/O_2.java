// Stand-in for androidx.recyclerview's RecyclerView.OnScrollListener (obfuscated name; not the real library).
package M0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class O_2 {
    /** The list scrolled by dx, dy pixels. */
    public void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
