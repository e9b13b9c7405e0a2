/*
 * Singleton error stating that ad loading is forbidden, made in the static block with flag 0 and
 * code 1.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdLoadForbidden extends CodedError {

    public static final AdLoadForbidden INSTANCE;

    public AdLoadForbidden(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Type-based equality pairs with the constant hashCode, so every instance hashes alike.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdLoadForbidden;
    }

    public int hashCode() {
        return -2049764275;
    }

    public String toString() {
        return "AdLoadForbidden";
    }

    static {
        AdLoadForbidden i = new AdLoadForbidden((byte) 0, 1, "Ad load is forbidden");
        INSTANCE = i;
    }
}
