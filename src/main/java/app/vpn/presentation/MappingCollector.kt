/*
 * Wraps a downstream FlowCollector and, depending on kind, transforms each value before passing it
 * on, or throws instead of emitting.
 */
package app.vpn.presentation

import app.status.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

// kind 0 and 3+ map a connection state to a Boolean, 1 drops nulls, 2 unwraps DataStore states
class MappingCollector(
    private val collector: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // A value that is not a ConnectionState throws ClassCastException, and so does
                    // null, since the cast is to a non-null type.
                    val vaul = (value as ConnectionState) == ConnectionState.CONNECTED
                    this.collector.emit(vaul)
                } else {
                    if (value is j2.m0_2) {
                        // value.b is thrown, so collection ends with that error instead of
                        // emitting.
                        throw value.b
                    } else if (value is j2.d_2) {
                        collector.emit(value.b)
                    } else if (value is j2.a0_2 || value is j2.w0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            } else {
                if (value != null) {
                    collector.emit(value)
                } else {
                    return
                }
            }
        } else {
            // Example: CONNECTED emits true, and every other state emits false.
            val vaul = (value as ConnectionState) == ConnectionState.CONNECTED
            this.collector.emit(vaul)
        }
    }
}
