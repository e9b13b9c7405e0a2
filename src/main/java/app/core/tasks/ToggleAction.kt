package app.core.tasks

import h0.X_2
import x1.l_2

// Flips the boolean state and marks the holder; every kind does the same.
public class ToggleAction(
    private val expanded: X_2<Boolean?>,
    private val flags: l_2, private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Throws if the state holds null, since the value is forced non-null before negation.
        expanded.value = !expanded.value!!
        // Set after the flip, so the holder sees the new value when it reacts.
        flags.e = true
    }
}
