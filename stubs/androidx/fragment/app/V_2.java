// Stand-in for androidx.fragment's obfuscated FragmentManager type (not the real library): the same manager.
package androidx.fragment.app;

public class V_2 extends FragmentManager {
    V_2(FragmentActivity host) {
        super(host);
    }
}
