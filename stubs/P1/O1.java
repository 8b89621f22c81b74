// Stand-in for an obfuscated library internal.
package P1;

public class O1 {
}
