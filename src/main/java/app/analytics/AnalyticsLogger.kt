/*
 * Sends each analytics action to every tracker as a named event whose parameters are all strings,
 * and copies the device language to each tracker as a user property. Each call logs once before
 * the trackers are visited.
 */
package app.analytics

import actions.AnalyticsAction
import android.os.Bundle
import java.util.Locale
import logging.Logger

class AnalyticsLogger(
    private val logger: Logger,
    private val trackers: List<FirebaseTracker>
) {
    private val tag = AnalyticsLogger::class.java.simpleName

    fun trackAction(action: AnalyticsAction) {
        logger.log(tag, "addAction ${action.name()} with extras ${action.extras()}", null)

        // Extras are copied once and shared by all trackers. Null extras give an empty map, and
        // the event is still sent with an empty bundle. With more than 25 extras, which ones are
        // kept depends on HashMap iteration order.
        val extras = HashMap<String, Any>()
            .apply { action.extras()?.let(this::putAll) }

        trackers.forEach { tracker ->
            action.prepare(tracker)
            // The name is read after prepare(tracker), so it reflects any change prepare makes for
            // this tracker.
            val verifiedName = action.name()
            val bundle = Bundle()
            // At most 25 parameters, each key cut to 40 characters
            extras.entries.asSequence().take(25).forEach { (key, value) ->
                bundle.putString(key.take(40), value.toString())
            }
            // The event name is cut to 40 characters; a 45-character name sends its first 40.
            tracker.analytics.logEvent(verifiedName.take(40), bundle)
        }
    }

    fun syncLocale() {
        // The locale code is only the language part of the default locale. The property name, 11
        // characters, is within its 24-character cut.
        val localeCode = Locale.getDefault().language
        logger.log(tag, "setLocale: localeCode=$localeCode", null)
        trackers.forEach { tracker ->
            tracker.analytics.setUserProperty(
                "locale_code".take(24),
                localeCode.take(36)
            )
        }
    }
}
