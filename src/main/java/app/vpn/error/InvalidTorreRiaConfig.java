/*
 * Coded error shared through INSTANCE with the message "Invalid personal server config". Mask 2
 * leaves the lowest bit clear, so CodedError keeps the message and sets code 0. All instances
 * compare equal under one constant hash.
 */
package app.vpn.error;

public final class InvalidTorreRiaConfig extends CodedError {
    public static final InvalidTorreRiaConfig INSTANCE = new InvalidTorreRiaConfig("Invalid personal server config", 2);

    @Override
    public final String toString() {
        return "InvalidTorreRiaConfig";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidTorreRiaConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1408035303;
    }

    public InvalidTorreRiaConfig(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
