// Stand-in for an obfuscated library internal.
package api;

public interface SignInOptions {
}
