/*
 * Singleton error for ads that are not yet initialized, holding flag 0, code 1 and a fixed
 * message.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdNotInitialized extends CodedError {

    public static final AdNotInitialized INSTANCE;

    public AdNotInitialized(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Matches by class only, so callers can compare against INSTANCE even with a separately
     * constructed object.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdNotInitialized;
    }

    public int hashCode() {
        return -1122694489;
    }

    public String toString() {
        return "AdNotInitialized";
    }

    static {
        AdNotInitialized i = new AdNotInitialized((byte) 0, 1, "Ad is not initialized");
        INSTANCE = i;
    }
}
