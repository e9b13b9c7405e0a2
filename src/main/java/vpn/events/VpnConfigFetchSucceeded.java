/*
 * Result marker with no fields and no shared instance, whose hash and string both come from the
 * constant VpnConfigType.API. Any two instances compare equal, so separately created ones are
 * interchangeable in sets, maps and equality checks.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class VpnConfigFetchSucceeded extends CoroutineResultUtils {

    // The type is always VpnConfigType.API, so all instances are equal.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnConfigFetchSucceeded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return VpnConfigType.API.hashCode();
    }

    @Override
    public final String toString() {
        return "VpnConfigFetchSucceeded(type=" + VpnConfigType.API + ")";
    }
}
