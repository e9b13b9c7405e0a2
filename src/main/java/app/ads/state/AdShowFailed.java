/*
 * Singleton error for a failed ad show, carrying flag 0, code 1 and a fixed message.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdShowFailed extends CodedError {

    public static final AdShowFailed INSTANCE;

    public AdShowFailed(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Equality ignores the stored fields and checks only the class.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdShowFailed;
    }

    public int hashCode() {
        return 1402144064;
    }

    public String toString() {
        return "AdShowFailed";
    }

    static {
        AdShowFailed i = new AdShowFailed((byte) 0, 1, "Ad show has failed");
        INSTANCE = i;
    }
}
