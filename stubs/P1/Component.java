// Stand-in for an obfuscated library internal.
package P1;

public class Component {
    public Object U;

    public void r() {
    }

    public void s() {
    }

    public void t() {
    }
}
