// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not on Maven Central):
// the events and user properties are kept in memory instead of being sent.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        // Events are only appended to this in-memory list; Firebase Analytics sends them to Google
        // Analytics.
        synchronized(loggedEvents) { loggedEvents.add(name to params) }
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(userProperties) { userProperties[name] = value }
    }
}

private val instance = FirebaseAnalytics()

/** The app's one Analytics instance, as the SDK keeps it. */
val com.google.firebase.Firebase.analytics: FirebaseAnalytics
    get() = instance
