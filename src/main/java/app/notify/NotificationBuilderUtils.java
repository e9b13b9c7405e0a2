/*
 * Static helper that sets the given builder's foregroundServiceBehavior field to 1.
 */
package app.notify;

import compat.PersonalServerSource;

public abstract class NotificationBuilderUtils {

    public static void applyDefaults(PersonalServerSource builder) {
        builder.foregroundServiceBehavior = 1;
    }

}
