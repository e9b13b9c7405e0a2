package compat;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** Stand-in for androidx core's NotificationCompat.Builder under its R8 name, with the foreground-service behaviour field set by name. */
public class PersonalServerSource extends NotificationCompat.Builder {
    /**
     * build() ignores this, unlike androidx's own behaviour field.
     */
    public int foregroundServiceBehavior;

    public PersonalServerSource(Context context, String channelId) {
        super(context, channelId);
    }
}
