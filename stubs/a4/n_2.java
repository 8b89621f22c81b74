// Stand-in for an obfuscated library internal.
package a4;

public enum n_2 {
    IDLE
}
