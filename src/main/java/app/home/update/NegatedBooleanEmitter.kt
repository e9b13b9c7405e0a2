package app.home.update

import kotlinx.coroutines.flow.FlowCollector

// Emits the value and returns true while it is false, so collection goes on until it becomes true.
class NegatedBooleanEmitter : suspend (FlowCollector<Boolean>, Boolean) -> Boolean {

    /**
     * Fits transformWhile: emitting true ends the flow after that value is delivered.
     */
    override suspend fun invoke(p1: FlowCollector<Boolean>, p2: Boolean): Boolean {
        p1.emit(p2)
        return !p2
    }
}
