/*
 * Fieldless singleton result marker. Any VpnConfigFetchFailed equals any other, hashCode is a
 * fixed constant and toString returns the class name, so instances are interchangeable with
 * INSTANCE.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class VpnConfigFetchFailed extends CoroutineResultUtils {
    public static final VpnConfigFetchFailed INSTANCE = new VpnConfigFetchFailed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnConfigFetchFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1801671874;
    }

    @Override
    public final String toString() {
        return "VpnConfigFetchFailed";
    }
}
