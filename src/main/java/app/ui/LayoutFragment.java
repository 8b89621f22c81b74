/*
 * Gives a fragment whose whole view is a single inflated layout resource, with no state or logic
 * of its own.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.calderel.ourjaldhaka.R;

public class LayoutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the view to the container to the fragment framework,
        // which adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_layout, viewGroup, false);
    }
}
