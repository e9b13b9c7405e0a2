/*
 * Builds VpnTimeoutWorker through a WorkerRegistry that maps the worker class to a
 * VpnTimeoutWorkerFactory, runs doWork directly, and checks what it did through Robolectric's
 * shadows. The factory gets a disconnect sender and a notification service built on one
 * NotificationHelper. The notification channels must exist and the permission must be granted
 * before the worker runs, so that its notification can be posted and recorded.
 */
package com.valtavo.data.workers

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.vpn.service.NotificationHelper
import app.vpn.service.NotificationSettings
import app.vpn.service.SystemPermissionsService
import app.vpn.service.VpnDisconnectSender
import app.vpn.work.VpnTimeoutWorkerFactory
import Xa.WorkerRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import services.AppNotificationService

/** The free-plan timer's worker, built as the app's worker factory builds it, ends the session and tells the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnTimeoutWorkerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun timeoutSendsTheDisconnectByTimeoutAndPostsTheTimeoutNotification() = runBlocking {
        val logger = app.logging.Logger()
        val helper = NotificationHelper(logger, context, NotificationSettings(logger, context, SystemPermissionsService()))
        // Notification channels must exist before the worker posts, because Android drops a
        // notification whose channel does not exist.
        helper.createNotificationChannels()
        // Granting POST_NOTIFICATIONS lets a permission check pass on Android versions that
        // require the permission.
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val factory = VpnTimeoutWorkerFactory(logger, VpnDisconnectSender(context), AppNotificationService(logger, context, helper))
        // The registry's provider always hands back the one factory, so
        // TestListenableWorkerBuilder creates the worker the way the app's factory does.
        val worker = TestListenableWorkerBuilder<VpnTimeoutWorker>(context)
            .setWorkerFactory(WorkerRegistry(mapOf(VpnTimeoutWorker::class.java to javax.inject.Provider { factory })))
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // single() also fails if the worker sent no disconnect broadcast, or more than one.
        val disconnect = shadowOf(context).broadcastIntents.single { it.action == "com.valtavo.onesvpn.VpnDisconnect" }
        assertEquals(true, disconnect.getBooleanExtra("com.valtavo.onesvpn.VpnDisconnectByTimeout", false))
        // Exactly one notification is posted; "android.title" is the standard extra that holds the
        // notification title.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(context.getString(com.valtavo.onesvpn.R.string.vpn_timeout_notification_title), posted.extras.getString("android.title"))
    }
}
