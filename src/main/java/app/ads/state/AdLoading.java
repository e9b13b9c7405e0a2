/*
 * Singleton error saying an ad is still loading, created once with flag 0, code 1 and its message.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdLoading extends CodedError {

    public static final AdLoading INSTANCE;

    public AdLoading(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Any AdLoading equals any other, regardless of the constructor arguments used.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdLoading;
    }

    public int hashCode() {
        return -1447274666;
    }

    public String toString() {
        return "AdLoading";
    }

    static {
        AdLoading i = new AdLoading((byte) 0, 1, "Ad is still loading");
        INSTANCE = i;
    }
}
