/*
 * Singleton error reporting that ad initialization is forbidden, created once at class load with
 * flag 0 and code 1.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdInitializeForbidden extends CodedError {

    public static final AdInitializeForbidden INSTANCE;

    public AdInitializeForbidden(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Any instance of this class counts as equal, which is why hashCode returns one fixed value
     * for all.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdInitializeForbidden;
    }

    public int hashCode() {
        return -2029907613;
    }

    public String toString() {
        return "AdInitializeForbidden";
    }

    static {
        AdInitializeForbidden i = new AdInitializeForbidden((byte) 0, 1, "Ad initialize is forbidden");
        INSTANCE = i;
    }
}
