/*
 * Defines the ad lifecycle as singletons. canTransitionTo states which moves are allowed but does
 * not change any state itself.
 */
package app.ads.status

/**
 * Lifecycle of one full-screen ad: Idle, then Loading to Loaded or Failed, then Showing to Shown,
 * ShowFailed or Error. A new load may start from any state but Loading and Showing.
 */
sealed class AdState {
    object AdStateIdle : AdState()
    object AdStateLoading : AdState()
    object AdStateLoaded : AdState()
    object AdStateFailed : AdState()
    object AdStateShowing : AdState()
    object AdStateShown : AdState()
    object AdStateShowFailed : AdState()
    object AdStateError : AdState()

    fun canTransitionTo(next: AdState): Boolean = when (next) {
        AdStateIdle -> true
        /**
         * Idle is reachable from every state. Shown may move to Loading, while Loading and Showing
         * may not, so no second load starts during a load or a show.
         */
        AdStateLoading -> this != AdStateLoading && this != AdStateShowing
        AdStateLoaded, AdStateFailed -> this == AdStateLoading
        AdStateShowing -> this == AdStateLoaded
        AdStateShown, AdStateShowFailed, AdStateError -> this == AdStateShowing
    }

    override fun toString(): String = javaClass.simpleName
}
