/*
 * Coded error shared through INSTANCE with the message "User has not connected to any VPN server
 * yet". Mask 2 has its lowest bit clear, so the message is kept. Instances compare equal with one
 * constant hash.
 */
package app.vpn.error;

public final class NoVpnConnections extends CodedError {
    public static final NoVpnConnections INSTANCE = new NoVpnConnections("User has not connected to any VPN server yet", 2);

    @Override
    public final String toString() {
        return "NoVpnConnections";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoVpnConnections)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1737142971;
    }

    public NoVpnConnections(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
