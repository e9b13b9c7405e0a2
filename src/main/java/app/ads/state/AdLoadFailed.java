/*
 * Singleton error for a failed ad load, holding flag 0, code 1 and a fixed message.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdLoadFailed extends CodedError {

    public static final AdLoadFailed INSTANCE;

    public AdLoadFailed(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Equal to any AdLoadFailed; AdNotLoaded carries the same message text but is never equal to
     * it.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdLoadFailed;
    }

    public int hashCode() {
        return 403250281;
    }

    public String toString() {
        return "AdLoadFailed";
    }

    static {
        AdLoadFailed i = new AdLoadFailed((byte) 0, 1, "Ad load has failed");
        INSTANCE = i;
    }
}
