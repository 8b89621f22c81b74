// Stand-in for an obfuscated library internal.
package s1;

public class j_2 {
    public Object a;
}
