// Stand-in for an obfuscated library internal.
package P1;

public class k0_2 extends Component {
    public void A(Runnable r) {
    }
}
