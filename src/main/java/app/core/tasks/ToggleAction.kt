package app.core.tasks

import androidx.compose.runtime.MutableState
import x1.l_2

// Flips the boolean state and marks the holder; every kind does the same.
public class ToggleAction(
    private val expanded: MutableState<Boolean?>,
    private val flags: l_2, private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Throws if the state holds null, since the value is forced non-null before negation.
        expanded.value = !expanded.value!!
        // Set after the flip, so the holder sees the new value when it reacts.
        flags.e = true
    }
}
