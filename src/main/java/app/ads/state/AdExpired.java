/*
 * Singleton error for an expired ad, built in the static block with flag 0, code 1 and its
 * message.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdExpired extends CodedError {

    public static final AdExpired INSTANCE;

    public AdExpired(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Equality goes by class alone, so any AdExpired instance equals INSTANCE.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdExpired;
    }

    public int hashCode() {
        return 1201806655;
    }

    public String toString() {
        return "AdExpired";
    }

    static {
        AdExpired i = new AdExpired((byte) 0, 1, "Ad is expired");
        INSTANCE = i;
    }
}
