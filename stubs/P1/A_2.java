// Stand-in for an obfuscated library internal.
package P1;

public class A_2 {
    public Object a(Object o) {
        return null;
    }
}
