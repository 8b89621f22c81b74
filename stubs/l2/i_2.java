// Stand-in for Material's navigation menu header entry (obfuscated name; not the real library).
package l2;

public final class i_2 implements j_2 {
}
