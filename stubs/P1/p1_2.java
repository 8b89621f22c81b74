// Stand-in for an obfuscated library internal.
package P1;

public class p1_2 {
    public Long T;
    public long U;
    public Holder V;
}
