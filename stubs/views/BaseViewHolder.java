// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder as a row holder base (not the real library).
package views;

import android.view.View;

import M0.c0_2;

public class BaseViewHolder extends c0_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
