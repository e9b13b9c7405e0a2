/*
 * Two singleton states, printed by their class names through toString.
 */
package app.ads.status

/** Whether the ad SDK has been initialised; ads are requested only in ConnectedState. */
sealed class InitState {
    object InitStateNotInitialized : InitState()
    object ConnectedState : InitState()

    override fun toString(): String = javaClass.simpleName
}
