// Stand-in for androidx.fragment's BackStackRecord (not the real library): g(fragment) replaces the shown fragment,
// d(allowStateLoss) commits.
package androidx.fragment.app;

public class BackStackRecord {
    final FragmentManager manager;
    Fragment fragment;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final void g(Fragment fragment) {
        this.fragment = fragment;
    }

    public final int d(boolean allowStateLoss) {
        if (fragment != null) {
            // Applies at once here, where a real commit is scheduled to run later.
            manager.replace(fragment);
        }
        return -1;
    }
}
