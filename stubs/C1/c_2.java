// Stand-in for an obfuscated library internal.
package C1;

public class c_2 {
}
