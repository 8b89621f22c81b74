// Stand-in for androidx.fragment's Fragment (not the real library): the lifecycle callbacks its FragmentManager stand-in drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only view creation, resume and pause run here; there are no onCreate, onStart, onStop or
 * onDestroy callbacks.
 */
public class Fragment {
    FragmentActivity host;
    View view;
    /** 0 detached, 1 view created, 2 resumed. */
    int state;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }
}
