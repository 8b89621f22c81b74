// Stand-in for an obfuscated library internal.
package c3;

public class a_2 extends C3.e_2 {
}
