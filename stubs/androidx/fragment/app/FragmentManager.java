// Stand-in for androidx.fragment's FragmentManager (not the real library): shows one fragment at a time in the
// host's container (the view with id name "fragment_container") and moves it through the host's lifecycle.
package androidx.fragment.app;

import android.view.ViewGroup;

public class FragmentManager {
    final FragmentActivity host;
    Fragment current;
    /** The host's state: 0 not created or destroyed, 1 created, 2 resumed. */
    int state;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /**
     * Swaps the one shown fragment at once, with no back stack, unlike FragmentManager, which runs
     * transactions later and can stack them.
     */
    void replace(Fragment fragment) {
        if (current != null) {
            moveTo(current, 0);
        }
        current = fragment;
        moveTo(fragment, state);
    }

    void dispatch(int newState) {
        state = newState;
        if (current != null) {
            moveTo(current, newState);
        }
    }

    private void moveTo(Fragment f, int target) {
        if (f.state == 0 && target >= 1) {
            int id = host.getResources().getIdentifier("fragment_container", "id", host.getPackageName());
            ViewGroup container = host.findViewById(id);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id fragment_container for fragment " + f);
            }
            f.host = host;
            f.view = f.onCreateView(host.getLayoutInflater(), container, null);
            container.removeAllViews();
            if (f.view != null) {
                container.addView(f.view);
                f.onViewCreated(f.view, null);
            }
            f.state = 1;
        }
        if (f.state == 1 && target == 2) {
            f.onResume();
            f.state = 2;
        }
        if (f.state == 2 && target < 2) {
            f.onPause();
            f.state = 1;
        }
        // Drops the view and host together, with no onDestroyView or onDetach callback.
        if (f.state == 1 && target == 0) {
            if (f.view != null && f.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.view.getParent()).removeView(f.view);
            }
            f.view = null;
            f.host = null;
            f.state = 0;
        }
    }
}
