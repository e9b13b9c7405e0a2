/*
 * An analytics event recording that a screen was viewed, with its context.
 */
package analytics

import events.AnalyticsEvent
import screens.ScreenContext

data class ScreenViewed(val context: ScreenContext) : AnalyticsEvent()
