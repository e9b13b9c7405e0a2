/*
 * Decides which runtime permissions notifications need from the API level the app runs on.
 */
package app.vpn.service

import android.Manifest
import android.content.Context
import android.os.Build

/** The runtime permissions the app asks for: posting notifications needs one from Android 13. */
class SystemPermissionsService() : service.SettingsStore {
    /** The graph builds it with the app's context; asking for a permission needs none. */
    constructor(context: Context) : this()

    val permission: String = Manifest.permission.POST_NOTIFICATIONS

    /**
     * Below API 33 the list is empty, so callers have nothing to request or check.
     */
    override val notificationPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(permission) else emptyList()
}
