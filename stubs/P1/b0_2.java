// Stand-in for an obfuscated library internal.
package P1;

public class b0_2 {
    public BoolPref m0;
}
