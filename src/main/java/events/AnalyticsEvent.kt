package events

import actions.AnalyticsAction

/** Base of the app's data-carrying analytics events. */
abstract class AnalyticsEvent : AnalyticsAction()
