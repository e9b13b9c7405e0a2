/*
 * One immutable value for each notification: its kind, title and body text.
 */
package notifications

/** What a notification shows; VPN is the ongoing status notification, DEFAULT a plain message. */
data class NotificationData(val type: Type, val title: String, val text: String) {
    enum class Type { VPN, DEFAULT }
}
