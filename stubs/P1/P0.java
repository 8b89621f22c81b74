// Stand-in for an obfuscated library internal.
package P1;

public class P0 extends Component {
    public o_2 f0;
}
