// Stand-in for an obfuscated library internal.
package P1;

public class g {
    public String W;
    public g0 X;

    public boolean F() {
        return false;
    }

    public boolean B(String packageName, A_2 flag) {
        return false;
    }

    public long y(String packageName, A_2 flag) {
        return 0;
    }
}
