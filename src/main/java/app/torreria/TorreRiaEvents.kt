/*
 * Actions sent by the personal-server screen. The last one is a plain class, so each instance is
 * distinct and two clicks never compare equal. The other actions are singletons.
 */
package app.torreria

/** What the personal-server screen asks its fragment to do. */
interface CollectorAdapter

/** The personal server was saved and selected. */
object XrayService : CollectorAdapter

object ShowInfoDialog : CollectorAdapter

class TelegramClicked : CollectorAdapter
