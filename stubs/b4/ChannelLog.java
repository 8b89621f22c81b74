// Stand-in for an obfuscated library internal.
package b4;

public class ChannelLog {
    public void i(int level, String msg) {
    }
}
