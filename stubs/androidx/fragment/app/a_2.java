// Stand-in for androidx.fragment's obfuscated BackStackRecord type (not the real library): the same transaction.
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    public a_2(FragmentManager manager) {
        super(manager);
    }
}
