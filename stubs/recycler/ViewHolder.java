// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder under a plain name (not the real library).
package recycler;

import android.view.View;

import M0.c0_2;

public class ViewHolder extends c0_2 {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
