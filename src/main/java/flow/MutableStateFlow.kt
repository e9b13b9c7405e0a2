/*
 * FlowFactory's StateFlowBox implements this by delegating everything else to a kotlinx
 * MutableStateFlow.
 */
package flow

/**
 * A kotlinx MutableStateFlow with the compare-and-set step Java callers use: updateState(expected,
 * new) sets the value when the current one equals expected, or always when expected is null.
 */
interface MutableStateFlow : kotlinx.coroutines.flow.MutableStateFlow<Any?> {
    fun updateState(expected: Any?, new: Any?): Boolean
}
