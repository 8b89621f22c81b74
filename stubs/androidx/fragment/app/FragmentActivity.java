// Stand-in for androidx.fragment's FragmentActivity (not the real library): owns the FragmentManager and hands it the lifecycle.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

/**
 * Fragments see only created, resumed and destroyed here; start, stop and saved state are not
 * passed on.
 */
public class FragmentActivity extends ComponentActivity {
    private final V_2 fragments = new V_2(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public final V_2 r() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(2);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(1);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(0);
        super.onDestroy();
    }
}
