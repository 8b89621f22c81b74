// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder (obfuscated name; not the real library).
package M0;

import android.view.View;

public class c0_2 {
    public final View a;

    public c0_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        a = itemView;
    }
}
