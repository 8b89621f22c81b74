// Stand-in for Material's navigation menu entry type (obfuscated name; not the real library).
package l2;

public interface j_2 {
}
