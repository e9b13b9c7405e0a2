/*
 * Exposes one observable screen value through two types.
 */
package stateholder

import androidx.lifecycle.L_2
import androidx.lifecycle.LiveData

/** A screen state: [mutableState] is set by the view model, [state] is the same value as the screen observes it. */
class StateHolder(initial: Any?) {
    val mutableState: L_2<Any?> = L_2(initial)
    /**
     * The same object as mutableState, typed as read-only LiveData.
     */
    val state: LiveData<Any?> = mutableState
}
