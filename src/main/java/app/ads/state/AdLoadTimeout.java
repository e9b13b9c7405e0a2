/*
 * Singleton error for an ad load cut short by a timeout, with flag 0 and code 1.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdLoadTimeout extends CodedError {

    public static final AdLoadTimeout INSTANCE;

    public AdLoadTimeout(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Instances are interchangeable: equality checks only the class, and the hash never varies.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdLoadTimeout;
    }

    public int hashCode() {
        return -611464523;
    }

    public String toString() {
        return "AdLoadTimeout";
    }

    static {
        AdLoadTimeout i = new AdLoadTimeout((byte) 0, 1, "Ad load interrupted with timeout");
        INSTANCE = i;
    }
}
