/*
 * Result marker with no fields and no shared instance, whose hash and printed type both come from
 * the constant ServerSearchType.RANDOM. Any two instances compare equal, so new ones can be
 * created freely and still match in sets, maps and equality checks.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class VpnServerSearchSucceeded extends CoroutineResultUtils {

    // The type is always ServerSearchType.RANDOM, so all instances are equal.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnServerSearchSucceeded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ServerSearchType.RANDOM.hashCode();
    }

    @Override
    public final String toString() {
        return "VpnServerSearchSucceeded(type=" + ServerSearchType.RANDOM + ")";
    }
}
