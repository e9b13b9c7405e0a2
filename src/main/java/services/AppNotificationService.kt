/*
 * Builds and shows the VPN notifications through NotificationHelper, logging each call under the
 * class's simple name. The connecting notification is only built and returned, not posted here.
 * The timeout message is posted, and later cancelled, by the fixed id 2.
 */
package services

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.vpn.service.NotificationHelper
import com.valtavo.onesvpn.R
import logging.Logger
import notifications.NotificationData

/**
 * The VPN's notifications: the ongoing one while connecting and the message that the free session
 * has timed out.
 */
class AppNotificationService internal constructor(
    val logger: Logger,
    val context: Context,
    internal val notifier: NotificationHelper,
) {
    val tag: String = AppNotificationService::class.java.simpleName

    /**
     * The title is the caller's; the body is always the vpn_connecting string.
     */
    fun createVpnConnectingNotification(title: String): Notification {
        logger.info(tag, "createVpnConnectingNotification", null)
        return notifier.createNotification(
            NotificationData(NotificationData.Type.VPN, title, context.getString(R.string.vpn_connecting))
        )
    }

    fun showVpnTimeoutNotification() {
        logger.info(tag, "showVpnTimeoutNotification", null)
        val data = NotificationData(
            NotificationData.Type.DEFAULT,
            context.getString(R.string.vpn_timeout_notification_title),
            context.getString(R.string.vpn_timeout_notification_text),
        )
        notifier.showNotification(data, VPN_TIMEOUT_NOTIFICATION_ID)
    }

    fun cancelVpnTimeoutNotification() {
        logger.info(tag, "cancelVpnTimeoutNotification", null)
        // Cancels directly through the system notification manager rather than the helper, by id
        // with no tag. Nothing happens if no such notification is showing.
        NotificationManagerCompat.from(context).cancel(VPN_TIMEOUT_NOTIFICATION_ID)
    }

    private companion object {
        /** 1 is the ongoing VPN notification; the timeout message has its own id. */
        const val VPN_TIMEOUT_NOTIFICATION_ID = 2
    }
}
