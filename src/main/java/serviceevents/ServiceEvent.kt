/*
 * Broadcasts service events on a shared flow without suspending the sender.
 */
package serviceevents

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What the VPN service tells its listeners about itself. */
enum class ServiceEvent { STOPPED }

/** The VPN service's events; publish never suspends, listeners collect [flow]. */
class ServiceEvents {
    private val events = MutableSharedFlow<ServiceEvent>(extraBufferCapacity = 8)
    val flow: SharedFlow<ServiceEvent> = events

    fun publish(event: ServiceEvent) {
        // With no collectors the event is dropped. When eight events are already buffered for a
        // slow collector, tryEmit returns false and this event is lost.
        events.tryEmit(event)
    }
}
