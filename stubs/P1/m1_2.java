// Stand-in for an obfuscated library internal.
package P1;

public class m1_2 extends Component {
    public Z_2 b0;

    public m1_2(H1_2 owner) {
    }
}
