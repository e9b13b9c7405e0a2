/*
 * Singleton error returned when ads are already initialized; it carries flag 0, code 1 and a fixed
 * message.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdInitialized extends CodedError {

    public static final AdInitialized INSTANCE;

    public AdInitialized(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Compares by type, so a second instance built through the public constructor still equals
     * INSTANCE.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdInitialized;
    }

    public int hashCode() {
        return -1845723154;
    }

    public String toString() {
        return "AdInitialized";
    }

    static {
        AdInitialized i = new AdInitialized((byte) 0, 1, "Ad is already initialized");
        INSTANCE = i;
    }
}
