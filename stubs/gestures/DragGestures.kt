// Stand in for R8-renamed Compose foundation drag and scroll internals that SwitchLambda's kinds 10 to 12 call;
// called members only. Offsets are packed (x in the high 32 bits, y in the low); the axis is Compose's Orientation.
package gestures

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.channels.Channel

/** One drag movement: its packed offset, and whether the drag runs reversed. */
class DragDelta(val offset: Long, val reversed: Boolean)

/** Scroll settings: the axis, the direction, and the converter of an axis delta to what the sink takes. */
class ScrollLogic(val axis: Orientation, private val reverse: Boolean, val converter: Converter) {
    fun isReversed(): Boolean = reverse

    fun interface Converter {
        fun convert(delta: Float): Any?
    }
}

/** Where converted deltas go. */
class DeltaSink(val channel: Channel<Any?>) {
    companion object {
        @JvmStatic
        fun emit(sink: DeltaSink, value: Any?) = sink.channel.trySend(value)
    }
}

class DragRequest

/** A drag node with its queue of waiting requests. */
class DragNode {
    val queue = Queue()

    class Queue {
        val waiting = mutableListOf<DragRequest>()

        fun release(request: DragRequest) = waiting.remove(request)
    }
}

class AxisOwner(val axis: Orientation)

/** Takes the packed drag offsets for a pointer phase. */
class DragDispatcher(val channel: Channel<Long>) {
    fun dispatch(phase: Int, offset: Long) = channel.trySend(offset)
}
