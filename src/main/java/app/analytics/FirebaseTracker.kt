/*
 * Holds the FirebaseAnalytics instance that AnalyticsLogger sends events and properties to.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(
    val analytics: FirebaseAnalytics
)
