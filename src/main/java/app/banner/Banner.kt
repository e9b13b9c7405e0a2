/*
 * One banner's text, its display time in milliseconds, and its action and visibility callbacks.
 */
package app.banner

class Banner(
    val message: String,
    val title: String?,
    val duration: Long,
    val onAction: () -> Unit,
    val onVisibilityChanged: (Boolean) -> Unit
)
