// Stand-in for an obfuscated library internal.
package P1;

public class s1_2 extends Component {
    public boolean X;
    public r1_2 Z;
}
