/*
 * A click handler that writes true into a Compose state.
 */
package app.vpn.presentation

import androidx.compose.runtime.MutableState

/** A click that raises a flag kept in Compose state (kind 0: the protocol button's click). */
class StateClickAction(
    val state: MutableState<*>,
    val kind: Int,
) : () -> Unit {

    /**
     * The cast writes true whatever type the state was declared with.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}
