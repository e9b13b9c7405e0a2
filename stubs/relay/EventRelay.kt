// Stand-in for an R8-renamed relay of the exchange SDK's loaders: target is the listener it serves; dispatch hands
// an event to the target when that is a function of the event.
package relay

class EventRelay(@JvmField var target: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun dispatch(event: Any?) {
        (target as? (Any?) -> Unit)?.invoke(event)
    }
}
