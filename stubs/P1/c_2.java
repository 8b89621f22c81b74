// Stand-in for an obfuscated library internal.
package P1;

public class c_2 extends Component {
    public c_2(H1_2 owner) {
    }
}
