/*
 * Coded error shared through INSTANCE with the message "Can not select VPN zone". Mask 2 leaves
 * the lowest bit clear, so the message is kept. Any two instances compare equal under one constant
 * hash.
 */
package app.vpn.error;

public final class VpnZoneNotSelected extends CodedError {
    public static final VpnZoneNotSelected INSTANCE = new VpnZoneNotSelected("Can not select VPN zone", 2);

    @Override
    public final String toString() {
        return "VpnZoneNotSelected";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnZoneNotSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1275271249;
    }

    public VpnZoneNotSelected(String message, int defaultsMask) {
        super(message, defaultsMask);
    }
}
