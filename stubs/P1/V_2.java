// Stand-in for an obfuscated library internal.
package P1;

public class V_2 extends Component {
    public V_2(H1_2 owner, int kind) {
    }
}
