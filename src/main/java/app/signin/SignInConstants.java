/*
 * Holds the shared SignInKey ZERO_CONFIG, built once with argument 0 when the class loads.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    public static final SignInKey ZERO_CONFIG = new SignInKey(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
