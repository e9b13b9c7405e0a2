/*
 * Compares items according to a kind code. Kind 3 casts both items to ServerEntry, so any other
 * item type throws ClassCastException, and any other kind throws IllegalArgumentException on the
 * first comparison.
 */
package comparators

import zone.ServerEntry

/** Orders list items; kind 3 orders VPN zones by their location name, ignoring case. */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        3 -> (first as ServerEntry).load.zone.compareTo((second as ServerEntry).load.zone, ignoreCase = true)
        else -> throw IllegalArgumentException("Unknown comparator kind: $kind")
    }
}
