package app.vpn.error;

import app.vpn.servers.ConnectionFailure;

/**
 * The code starts at 0 through the mask constructor. It is the only mutable field.
 */
public abstract class CodedError implements ConnectionFailure {
    public int code;
    public final String message;

    // The byte parameter only tells this constructor apart from the other one.
    public CodedError(byte marker, int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Bit 1 of defaultsMask replaces the given message with an empty one.
    public CodedError(String message, int defaultsMask) {
        // For example, mask 3 stores "" and mask 2 stores the given message.
        this((byte) 0, 0, (defaultsMask & 1) != 0 ? "" : message);
    }

    @Override
    public final String getMessage() {
        int currentCode = this.code;
        if (currentCode != 0) {
            return (currentCode == 1 || currentCode != 2) ? this.message : this.message;
        }
        return this.message;
    }
}
