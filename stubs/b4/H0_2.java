// Stand-in for an obfuscated library internal.
package b4;

public class H0_2 {
    public m0_2 i;
}
