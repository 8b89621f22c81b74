// Stand-in for an obfuscated library internal.
package b4;

public class F0_2 {
    public I0_2 d;
}
