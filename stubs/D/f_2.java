// Stand-in for an obfuscated library internal.
package D;

public class f_2 {
    public Object V;
}
