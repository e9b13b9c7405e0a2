/*
 * Coded error shared through INSTANCE, built from a null message with mask 3. The lowest bit of 3
 * is set, so CodedError stores an empty string instead of null and getMessage returns it. All
 * instances compare equal.
 */
package app.vpn.error;

public final class NoServerForProtocol extends CodedError {
    public static final NoServerForProtocol INSTANCE = new NoServerForProtocol(null, 3);

    @Override
    public final String toString() {
        return "NoServerForProtocol";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoServerForProtocol)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2089486534;
    }

    public NoServerForProtocol(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
