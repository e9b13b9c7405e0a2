/*
 * Builds and posts notifications on two channels, one for VPN status and one for messages. On
 * Android 8 and later, createNotificationChannels has to run before posting, because
 * createNotification targets channels by the same string-resource ids. createNotification picks
 * the channel and style from the data's type and attaches a launch PendingIntent. showNotification
 * checks the configured permissions, then posts the result.
 */
package app.vpn.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valtavo.onesvpn.R
import logging.Logger
import notifications.NotificationData

internal class NotificationHelper(
    private val logger: Logger,
    private val context: Context,
    private val settings: NotificationSettings,
) {
    private val tag = NotificationHelper::class.java.simpleName

    /**
     * The VPN status channel is quiet (its notification is silent and ongoing); the messaging
     * channel plays the default sound.
     */
    fun createNotificationChannels() {
        logger.log(tag, "createNotificationChannels", null)
        val vpnStatus = NotificationChannelCompat.Builder(
            context.getString(R.string.notification_vpn_status_channel_id),
            NotificationManagerCompat.IMPORTANCE_LOW,
        ).setName(context.getString(R.string.notification_vpn_status_channel_name)).build()
        val messaging = NotificationChannelCompat.Builder(
            context.getString(R.string.notification_messaging_channel_id),
            NotificationManagerCompat.IMPORTANCE_DEFAULT,
        ).setName(context.getString(R.string.notification_messaging_channel_name)).build()
        // Re-creating an existing channel only updates its name, so repeated calls keep any
        // importance the user has set.
        NotificationManagerCompat.from(context).createNotificationChannelsCompat(listOf(vpnStatus, messaging))
    }

    fun createDefaultPendingIntent(): PendingIntent {
        // NEW_TASK is needed to start an activity from a non-activity context.
        // RESET_TASK_IF_NEEDED lets an existing task of the app be brought forward and reset when
        // required.
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        }
        logger.log(tag, "createDefaultPendingIntent: intent - $intent", null)
        // With request code 0, repeated calls match the same PendingIntent for an equal intent.
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun createNotification(data: NotificationData): Notification {
        logger.log(tag, "createNotification: data - $data", null)
        return when (data.type) {
            NotificationData.Type.VPN -> {
                val notificationChannelId = context.getString(R.string.notification_vpn_status_channel_id)
                val pendingIntent = createDefaultPendingIntent()

                NotificationCompat.Builder(context, notificationChannelId).apply {
                    setSmallIcon(R.drawable.notification_icon)
                    setColor(context.getColor(R.color.sky_blue))
                    setContentTitle(data.title)
                    setContentText(data.text)
                    setCategory(NotificationCompat.CATEGORY_SERVICE)
                    // FOREGROUND_SERVICE_IMMEDIATE shows the notification at once instead of
                    // letting the system defer a foreground service notice.
                    setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                    setContentIntent(pendingIntent)
                    setSilent(true)
                    setOngoing(true)
                }
            }

            NotificationData.Type.DEFAULT -> {
                val notificationChannelId = context.getString(R.string.notification_messaging_channel_id)
                val pendingIntent = createDefaultPendingIntent()
                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                NotificationCompat.Builder(context, notificationChannelId).apply {
                    setSmallIcon(R.drawable.notification_icon)
                    setColor(context.getColor(R.color.sky_blue))
                    setContentTitle(data.title)
                    setContentText(data.text)
                    setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    setAutoCancel(true)
                    // On Android 8 and later, the messaging channel rather than this call decides
                    // the sound. The builder sound matters only on older versions.
                    setSound(sound)
                    setContentIntent(pendingIntent)
                }
            }
        }.build()
    }

    fun showNotification(data: NotificationData, notificationId: Int) {
        logger.log(tag, "showNotification: data - $data, notificationId - $notificationId", null)

        // Any ungranted permission in settings.permissions makes this return silently, while an
        // empty list posts without any check. Permissions are checked against settings.context,
        // but the notification is posted through context.
        if (settings.permissions.any { permission ->
                ActivityCompat.checkSelfPermission(
                    settings.context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            }
        ) {
            return
        }

        // Posting with a null tag and an id already in use replaces that notification instead of
        // adding another.
        NotificationManagerCompat.from(context).notify(
            null,
            notificationId,
            createNotification(data)
        )
    }
}
