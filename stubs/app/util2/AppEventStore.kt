// Stand-ins for the Facebook SDK's app-event store and in-app-purchase parameters under R8 names
// (AppEventStore, PersistedEvents, AccessTokenAppIdPair, SessionEventsState, OperationalData), as LogUtils calls them.
package app.util2

/** The key that app events are stored under. */
class SaveUserAgreementContinuation

/** The events collected under one key. */
class EventValue(private val events: List<Any?>) {
    fun events(): List<Any?> = events
}

/** The stored events, by key. */
class PersistedEvents {
    val events = HashMap<SaveUserAgreementContinuation, MutableList<Any?>>()

    fun addEvents(key: SaveUserAgreementContinuation, added: List<Any?>) {
        events.getOrPut(key) { ArrayList() }.addAll(added)
    }
}

/** The event store, kept in memory: load gives a copy of what was saved last. */
object TunnelService {
    /**
     * Held in memory only and lost with the process; the SDK's event store writes to a file in the
     * app's storage.
     */
    private var saved = PersistedEvents()

    @JvmStatic
    @Synchronized
    fun load(): PersistedEvents = PersistedEvents().also { copy -> saved.events.forEach { (key, list) -> copy.addEvents(key, list) } }

    @JvmStatic
    @Synchronized
    fun save(events: PersistedEvents) {
        saved = events
    }
}

enum class ParameterGroup { IAPParameters }

/** Parameters by group; codeless_app_control gives each group its opt-in and opt-out key sets. */
class ProxyHolder {
    val groups = HashMap<ParameterGroup, MutableMap<String, Any?>>()

    fun addParameter(group: ParameterGroup, key: String, value: Any?) {
        groups.getOrPut(group) { HashMap() }[key] = value
    }

    companion object {
        @JvmField
        val codeless_app_control = HashMap<ParameterGroup, Pair<Set<String>, Set<String>>>()
    }
}
