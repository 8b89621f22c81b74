// Stand-in for an obfuscated library internal.
package P1;

public class d0_2 {
    public d0_2(H1_2 owner) {
    }
}
