// Stand-in for an obfuscated library internal.
package P1;

public class P1_2 {
    public Object b;
}
