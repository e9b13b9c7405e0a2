// Stand-ins for an R8-renamed Compose indicator and its state, as DispatchingThunk (kind 25) reads its offset; called
// members only.
package scrollstate

interface ScrollIndicator {
    val state: IndicatorState
}

interface IndicatorState {
    fun offset(): Float
}
