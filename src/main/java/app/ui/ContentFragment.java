/*
 * Supplies the view for one pager page by inflating the pager_item_content layout, with nothing
 * bound to it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calderel.ourjaldhaka.R;

public class ContentFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Passing false leaves attaching the view to the fragment machinery; container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.pager_item_content, container, false);
    }
}
