// Stand-in for an obfuscated library internal.
package messaging;

public interface FiamClickListener {
}
