/*
 * Wraps the permission service so the notification code reads the permissions from one place.
 */
package app.vpn.service

import android.content.Context
import logging.Logger

/** What NotificationHelper checks before it posts: the permissions that must be granted. */
class NotificationSettings(
    val logger: Logger,
    val context: Context,
    private val systemPermissionsService: SystemPermissionsService,
) {
    /**
     * Read again on every access; the list is empty below Android 13.
     */
    val permissions: List<String>
        get() = systemPermissionsService.notificationPermissions
}
