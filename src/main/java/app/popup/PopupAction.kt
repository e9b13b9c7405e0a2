/*
 * Three actions: close, open premium, or open the link at url. PopupViewModel filters its events
 * down to these.
 */
package app.popup

/** What the popup dialog asks its fragment to do. */
interface PopupAction

object PopupClose : PopupAction

object PopupOpenPremium : PopupAction

data class PopupLink(val url: String) : PopupAction
