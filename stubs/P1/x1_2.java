// Stand-in for an obfuscated library internal.
package P1;

public class x1_2 extends Component {
    public x1_2(H1_2 owner) {
    }
}
