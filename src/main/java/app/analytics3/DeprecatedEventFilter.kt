/*
 * Reads per-event settings for the current app id, recording fully deprecated event names and
 * per-event deprecated parameter lists. Once enabled is set, it strips events with deprecated
 * names from a batch in place. loadConfig has to run first, or the name set is empty and nothing
 * is removed. Both entry points return at once while ErrorReporter reports this object as
 * disabled.
 */
package app.analytics3

import app.core.TorreRiaSource
import app.events.AnalyticsEvent
import app.internal.JsonUtils
import app.internal.ReflectionInvoker
import app.safety.ErrorReporter

import java.util.ArrayList
import java.util.HashSet

import org.json.JSONObject

/**
 * Filters out deprecated events and loads the configuration of deprecated events and parameters.
 */
object DeprecatedEventFilter {

    /**
     * While false, filterDeprecatedEvents leaves the list untouched.
     */
    internal var enabled = false

    private val eventConfigs: MutableList<EventConfig> = mutableListOf()
    /**
     * Filled by loadConfig from keys whose is_deprecated_event is true, and read by
     * filterDeprecatedEvents.
     */
    private val deprecatedEventNames = HashSet<String>()

    @Synchronized
    fun loadConfig() {
        if (ErrorReporter.isDisabled(this)) return

        try {
            val config = ReflectionInvoker.fetchSettings(TorreRiaSource.getAppId(), false)
            // Missing settings or an empty events string keep the configuration loaded earlier.
            if (config == null || config.eventsConfig.isNullOrEmpty()) {
                return
            }
            val eventsData = JSONObject(config.eventsConfig)
            eventConfigs.clear()
            for (key in eventsData.keys()) {
                val event = eventsData.getJSONObject(key) ?: continue
                // An event is recorded either as fully deprecated or with its deprecated
                // parameters, never both.
                if (event.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key)
                } else {
                    val paramsJson = event.optJSONArray("deprecated_param")
                    val eventConfig = EventConfig(key, ArrayList())
                    if (paramsJson != null) {
                        eventConfig.deprecatedParams = JsonUtils.toList(paramsJson)
                    }
                    eventConfigs.add(eventConfig)
                }
            }
        } catch (ignored: Exception) {

        } catch (throwable: Throwable) {
            // Exceptions are dropped silently above, so only other throwables, such as Errors, are
            // reported.
            ErrorReporter.report(this, throwable)
        }
    }

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AnalyticsEvent>) {
        if (ErrorReporter.isDisabled(this)) return
        try {
            if (!enabled) return
            // Removing through the iterator avoids a ConcurrentModificationException while
            // deleting during iteration.
            val eventsIterator = events.iterator()
            while (eventsIterator.hasNext()) {
                val event = eventsIterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    eventsIterator.remove()
                }
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(this, throwable)
        }
    }
}
