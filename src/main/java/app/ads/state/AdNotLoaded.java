/*
 * Singleton error for an ad that is not loaded, built once with flag 0 and code 1.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdNotLoaded extends CodedError {

    public static final AdNotLoaded INSTANCE;

    public AdNotLoaded(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Its message matches that of AdLoadFailed, so tell the two apart by class or toString, never
     * by message.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdNotLoaded;
    }

    public int hashCode() {
        return 419263570;
    }

    public String toString() {
        return "AdNotLoaded";
    }

    static {
        AdNotLoaded i = new AdNotLoaded((byte) 0, 1, "Ad load has failed");
        INSTANCE = i;
    }
}
