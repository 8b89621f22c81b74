// Stand-in for an obfuscated library internal.
package P1;

public class BoolPref {
    public void b(boolean value) {
    }
}
