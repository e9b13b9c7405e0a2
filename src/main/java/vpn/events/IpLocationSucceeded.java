/*
 * Fieldless singleton result marker. Any two IpLocationSucceeded values compare equal, the hash is
 * constant and the string form is just the class name, which keeps it stable as a map key or in
 * logs.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class IpLocationSucceeded extends CoroutineResultUtils {
    public static final IpLocationSucceeded INSTANCE = new IpLocationSucceeded();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IpLocationSucceeded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 791312196;
    }

    @Override
    public final String toString() {
        return "IpLocationSucceeded";
    }
}
