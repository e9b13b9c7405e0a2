/*
 * Fieldless singleton result marker. Any IpLocationFailed equals any other, hashCode is a fixed
 * constant and toString returns the class name, so it compares and logs like a data object.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class IpLocationFailed extends CoroutineResultUtils {
    public static final IpLocationFailed INSTANCE = new IpLocationFailed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IpLocationFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1137524166;
    }

    @Override
    public final String toString() {
        return "IpLocationFailed";
    }
}
