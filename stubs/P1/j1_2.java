// Stand-in for an obfuscated library internal.
package P1;

public class j1_2 {
    public k1_2 c;
}
