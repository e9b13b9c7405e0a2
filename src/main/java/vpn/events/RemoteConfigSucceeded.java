/*
 * Fieldless singleton result marker. Any two RemoteConfigSucceeded values are equal, their hash is
 * a fixed constant and their string form is the class name, so it can be matched and logged like a
 * data object.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class RemoteConfigSucceeded extends CoroutineResultUtils {
    public static final RemoteConfigSucceeded INSTANCE = new RemoteConfigSucceeded();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteConfigSucceeded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -393706536;
    }

    @Override
    public final String toString() {
        return "RemoteConfigSucceeded";
    }
}
