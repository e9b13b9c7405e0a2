// Stand-in for the R8-renamed media player's skip-silence change that ActionRunner's flag kinds send: the new
// value and the reason code. PlayerCore is the player they change: its flag and its listener set, its video size
// and its analytics collector; send(event, payload) hands the payload to each listener. PlayerHost holds the
// player for a binding (TaskRunnable reads it as component.player).
package engine

class FlagEvent(@JvmField val enabled: Boolean, @JvmField val reason: Int)

class PlayerCore(@JvmField val listeners: PlayerListeners) {
    @JvmField var flagState = false
    @JvmField var mediaSize: app.media.MediaSize? = null
    @JvmField val collector = PlayerCollector(listeners)
}

/** The analytics collector: tracker.current is the playing period; send hands an event to the listeners. */
class PlayerCollector(private val listeners: PlayerListeners) {
    @JvmField val tracker = PeriodTracker()

    fun eventContextFor(period: tracks.PeriodKey): Any = period

    fun send(context: Any, event: Int, task: app.events.EventTask) = listeners.send(event, task)
}

class PeriodTracker {
    @JvmField var current: Any? = null
}

class PlayerListeners(private val listeners: List<(Int, Any?) -> Unit>) {
    fun send(event: Int, payload: Any?) = listeners.forEach { it(event, payload) }
}

class PlayerHost(@JvmField val core: PlayerCore) {
    val player: PlayerCore get() = core
}
