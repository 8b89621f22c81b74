// Stand-in for an obfuscated library internal.
package P1;

public class M1 extends Component {
    public int X() {
        return 0;
    }

    public boolean R(String packageName, String value) {
        return false;
    }

    public int M() {
        return 0;
    }
}
