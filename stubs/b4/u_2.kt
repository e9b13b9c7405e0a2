// Stand-in for Room's invalidation observer wrapper under its R8 name: a the observer, b its table ids, c the table
// names at the same indexes, d the name set used when it watches one table.
package b4

class u_2(
    @JvmField val a: Observer,
    @JvmField val b: IntArray,
    @JvmField val c: Array<String>,
) {
    @JvmField
    val d: Set<String> = if (c.size == 1) setOf(c[0]) else emptySet()

    /** The observer: d the multi-instance invalidation client it belongs to. */
    class Observer(@JvmField val d: Any?)
}
