/*
 * Runs NotificationHelper and AppNotificationService under Robolectric at SDK 35 and reads the
 * results back through the shadow NotificationManager. Channels are created first. The timeout
 * notification is then requested before and after POST_NOTIFICATIONS is granted, and cancelled at
 * the end.
 */
package app.vpn.service

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import services.AppNotificationService

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class NotificationHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val logger = Logger()
    private val helper = NotificationHelper(logger, context, NotificationSettings(logger, context, SystemPermissionsService()))
    /**
     * The shadow records channels and posted notifications, so their counts can be asserted
     * directly.
     */
    private val manager = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Test
    fun timeoutNotificationIsPostedOnTheMessagingChannelAndCancelledOnConnect() {
        helper.createNotificationChannels()
        // createNotificationChannels must leave exactly two channels registered.
        assertEquals(2, manager.notificationChannels.size)

        // Posting waits for the notification permission (Android 13+).
        val service = AppNotificationService(logger, context, helper)
        service.showVpnTimeoutNotification()
        // The permission is not yet granted, so the request posts nothing and the count stays at
        // zero.
        assertEquals(0, manager.allNotifications.size)

        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        service.showVpnTimeoutNotification()
        val posted = manager.allNotifications.single()
        // The notification must sit on the channel whose id comes from the
        // notification_messaging_channel_id string resource, and it must carry a content intent.
        assertEquals(context.getString(com.valtavo.onesvpn.R.string.notification_messaging_channel_id), posted.channelId)
        assertNotNull(posted.contentIntent)

        // Cancelling removes it, leaving no notifications.
        service.cancelVpnTimeoutNotification()
        assertEquals(0, manager.allNotifications.size)
    }
}
