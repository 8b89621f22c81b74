// Stand-in for an obfuscated library internal.
package b3;

public class j_2 {
    public int e;
    public int f;
    public Integer g;
    public Integer h;
    public boolean j;
}
