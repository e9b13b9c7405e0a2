/*
 * Singleton error for a general failure to process ads; like the other ad states it uses flag 0
 * and code 1.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class GeneralFailure extends CodedError {

    public static final GeneralFailure INSTANCE;

    public GeneralFailure(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Any GeneralFailure equals any other, and the hash is constant to agree with that.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof GeneralFailure;
    }

    public int hashCode() {
        return -302222875;
    }

    public String toString() {
        return "GeneralFailure";
    }

    static {
        GeneralFailure i = new GeneralFailure((byte) 0, 1, "Failed to process ads");
        INSTANCE = i;
    }
}
