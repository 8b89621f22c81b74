// Stand-in for an obfuscated library internal.
package j4;

public class a_2 {
}
