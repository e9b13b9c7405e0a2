/*
 * Wraps kotlinx state and shared flows in the boxes below so Java code can hold them as
 * flow.MutableStateFlow or flow.MutableSharedFlow, with every other call delegated to the wrapped
 * flow. For the shared flow, each set mask bit replaces its argument with the default; e.g. mask 7
 * yields MutableSharedFlow(0, 0, SUSPEND) whatever was passed.
 */
package flow

import kotlinx.coroutines.channels.BufferOverflow

/** Makes the state and shared flows that Java code holds under the flow.* types. */
object FlowFactory {

    /**
     * Typed as Any?, so one box class serves every value type.
     */
    @JvmStatic
    fun mutableStateFlow(initial: Any?): MutableStateFlow = StateFlowBox(kotlinx.coroutines.flow.MutableStateFlow(initial))

    /**
     * The compiled default-argument form of MutableSharedFlow(replay, extraBufferCapacity,
     * onBufferOverflow): bit 0 of mask leaves replay at 0, bit 1 extraBufferCapacity at 0, bit 2
     * onBufferOverflow at SUSPEND.
     */
    @JvmStatic
    fun mutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MutableSharedFlow =
        SharedFlowBox(
            kotlinx.coroutines.flow.MutableSharedFlow(
                if (mask and 1 != 0) 0 else replay,
                if (mask and 2 != 0) 0 else extraBufferCapacity,
                if (mask and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
            ),
        )

    private class StateFlowBox(private val state: kotlinx.coroutines.flow.MutableStateFlow<Any?>) :
        MutableStateFlow, kotlinx.coroutines.flow.MutableStateFlow<Any?> by state {
        // A null expected skips the comparison and sets unconditionally; e.g. updateState(null, 5)
        // always stores 5 and returns true.
        override fun updateState(expected: Any?, new: Any?): Boolean =
            if (expected == null) {
                state.value = new
                true
            } else {
                // compareAndSet compares with equals, so an equal but distinct object still counts
                // as a match.
                state.compareAndSet(expected, new)
            }
    }

    private class SharedFlowBox(private val shared: kotlinx.coroutines.flow.MutableSharedFlow<Any?>) :
        MutableSharedFlow, kotlinx.coroutines.flow.MutableSharedFlow<Any?> by shared
}
