/*
 * Singleton error for an ad-processing failure whose message marks it as recoverable, created once
 * with flag 0 and code 1.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class RecoverableFailure extends CodedError {

    public static final RecoverableFailure INSTANCE;

    public RecoverableFailure(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Type-only equality means RecoverableFailure and GeneralFailure never compare equal, even
     * though both describe failed ad processing.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof RecoverableFailure;
    }

    public int hashCode() {
        return 1130873807;
    }

    public String toString() {
        return "RecoverableFailure";
    }

    static {
        RecoverableFailure i = new RecoverableFailure((byte) 0, 1, "Recoverable failure to process ads");
        INSTANCE = i;
    }
}
