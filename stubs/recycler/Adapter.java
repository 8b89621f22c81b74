// Stand-in for androidx.recyclerview's RecyclerView.Adapter under plain method names (not the real library).
package recycler;

import android.view.ViewGroup;

import M0.D_2;
import M0.c0_2;

public abstract class Adapter extends D_2 {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final int c(int position) {
        return getItemViewType(position);
    }

    @Override
    public final void d(c0_2 holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public final c0_2 e(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
