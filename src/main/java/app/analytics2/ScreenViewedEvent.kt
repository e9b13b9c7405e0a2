/*
 * Names the screen_view analytics event and passes the shown screen's enum name as its screen_name
 * parameter.
 */
package app.analytics2

import actions.AnalyticsAction
import screens.ScreenName

/** A screen was shown: logged as Firebase's screen_view with the screen's name. */
data class ScreenViewedEvent(val screenName: ScreenName) : AnalyticsAction() {
    override fun baseName(): String = "screen_view"

    override fun extras(): Map<String, Any> = mapOf("screen_name" to screenName.name)
}
