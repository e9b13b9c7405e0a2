package app.core.tasks

import T0.a0_2

// Hands the placement scope, the measurables and their indices to the owner; every kind does the same.
public class SlotLambda(
    private val owner: x1.o,
    private val items: List<Any>, private val extras: LinkedHashMap<Any, Any>,
    private val kind: Int
) : (a0_2) -> Unit {
    /**
     * The kind value is never read, so every instance forwards the same three values.
     */
    override fun invoke(scope: a0_2) {
        owner.e(scope, items, extras)
    }
}
