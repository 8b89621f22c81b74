// Stand-in for an obfuscated library internal.
package messaging;

public enum FiamAction {
    CLICK
}
