// Stand-in for an obfuscated library internal.
package P1;

public class S_2 {
    public LogLevel Z;
    public LogLevel c0;
    public LogLevel f0;
    public LogLevel g0;
    public LogLevel h0;
}
