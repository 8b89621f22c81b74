// Stand-in for an obfuscated library internal.
package b3;

public class c_2 {
}
