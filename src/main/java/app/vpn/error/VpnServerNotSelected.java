/*
 * Coded error shared through INSTANCE with the message "Can not select VPN server". Mask 2 has its
 * lowest bit clear, so CodedError keeps the message. Any two instances are equal and hash to one
 * constant.
 */
package app.vpn.error;

public final class VpnServerNotSelected extends CodedError {
    public static final VpnServerNotSelected INSTANCE = new VpnServerNotSelected("Can not select VPN server", 2);

    @Override
    public final String toString() {
        return "VpnServerNotSelected";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnServerNotSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1995157658;
    }

    public VpnServerNotSelected(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
