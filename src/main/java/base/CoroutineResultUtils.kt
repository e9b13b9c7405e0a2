package base

import actions.AnalyticsAction

/** Base of the stateless result events (config fetch, IP location, server search, remote config). */
abstract class CoroutineResultUtils : AnalyticsAction()
