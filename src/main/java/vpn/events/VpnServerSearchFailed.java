/*
 * Fieldless singleton result marker. Any two VpnServerSearchFailed values are equal, the hash is
 * one fixed constant and the string form is the class name, so every instance behaves like
 * INSTANCE.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class VpnServerSearchFailed extends CoroutineResultUtils {
    public static final VpnServerSearchFailed INSTANCE = new VpnServerSearchFailed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnServerSearchFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1024942405;
    }

    @Override
    public final String toString() {
        return "VpnServerSearchFailed";
    }
}
