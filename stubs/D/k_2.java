// Stand-in for an obfuscated library internal.
package D;

public class k_2 {
    public Object T;
    public Object U;
}
