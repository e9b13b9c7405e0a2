/*
 * Fieldless singleton result marker. Any RemoteConfigFailed equals any other, hashCode returns one
 * fixed constant and toString gives the bare class name, so separate instances behave like
 * INSTANCE.
 */
package vpn.events;

import base.CoroutineResultUtils;

public final class RemoteConfigFailed extends CoroutineResultUtils {
    public static final RemoteConfigFailed INSTANCE = new RemoteConfigFailed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteConfigFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1555963430;
    }

    @Override
    public final String toString() {
        return "RemoteConfigFailed";
    }
}
