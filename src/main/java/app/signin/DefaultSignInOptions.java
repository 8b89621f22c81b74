/*
 * Exposes one shared DEFAULT_OPTIONS instance as the SignInOptions value. equals returns true for
 * the same object and false for anything that is not a DefaultSignInOptions, and hashCode hashes a
 * fixed array, so every instance yields the same hash.
 */
package app.signin;

import java.util.Arrays;

import api.SignInOptions;
import common.EqualityHelper;

public final class DefaultSignInOptions implements SignInOptions {
    public static final DefaultSignInOptions DEFAULT_OPTIONS = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        if (EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null) && EqualityHelper.equal(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Nine fixed slots hold FALSE in 0, 1, 3 and 4 and null elsewhere, and no field of the
        // instance takes part.
        Object[] objArr = new Object[9];
        Boolean bool = Boolean.FALSE;
        objArr[0] = bool;
        objArr[1] = bool;
        objArr[2] = null;
        objArr[3] = bool;
        objArr[4] = bool;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }
}
