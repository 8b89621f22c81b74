// Stand-in for an obfuscated library internal.
package app.signin;

public final class SignInKey {
    public SignInKey(int id) {
    }
}
