// Stand-in for an obfuscated library internal.
package A;

public class L_2 {
    public Object U;
}
