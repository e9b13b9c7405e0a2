/*
 * Coded error shared through INSTANCE with the message "No saved user email found". Mask 2 keeps
 * that message because its lowest bit is 0. Any two instances are equal and hash to one constant.
 */
package app.vpn.error;

public final class NoUserEmail extends CodedError {
    public static final NoUserEmail INSTANCE = new NoUserEmail("No saved user email found", 2);

    @Override
    public final String toString() {
        return "NoUserEmail";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoUserEmail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -748305779;
    }

    public NoUserEmail(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
