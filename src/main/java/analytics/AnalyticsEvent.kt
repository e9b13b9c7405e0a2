package analytics

import actions.AnalyticsAction

/** What the user did on a dialog, reported with its type. */
data class AnalyticsEvent(val type: EventType) : AnalyticsAction()
