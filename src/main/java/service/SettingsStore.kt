/*
 * Exposes a fixed list of permission names for callers to check or request.
 */
package service

/** The runtime permissions the app's services need granted (RepositoryHolder keeps them). */
interface SettingsStore {
    val notificationPermissions: List<String>
}
