// Stand-in for the R8-renamed media player's skip-silence change that ActionRunner's flag kinds send: the new
// value and the reason code. PlayerCore is the player they change: its flag and its listener set;
// send(event, payload) hands the payload to each listener. PlayerHost holds the player for a binding.
package engine

class FlagEvent(@JvmField val enabled: Boolean, @JvmField val reason: Int)

class PlayerCore(@JvmField val listeners: PlayerListeners) {
    @JvmField var flagState = false
}

class PlayerListeners(private val listeners: List<(Int, Any?) -> Unit>) {
    fun send(event: Int, payload: Any?) = listeners.forEach { it(event, payload) }
}

class PlayerHost(@JvmField val core: PlayerCore)
