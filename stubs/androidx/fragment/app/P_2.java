// Stand-in for the activity-result contracts (not the real library): kind 2 is StartActivityForResult (input an Intent).
package androidx.fragment.app;

public final class P_2 {
    public final int kind;

    public P_2(int kind) {
        this.kind = kind;
    }
}
