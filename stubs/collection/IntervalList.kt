// Stand-in for Compose foundation's lazy-layout IntervalList under a readable rename: get(index) is the interval
// that holds the item at that index.
package collection

import interval.Interval

class IntervalList(private val intervals: List<Interval>) {
    /**
     * An index past the end gives the last interval here, where Compose's IntervalList throws
     * IndexOutOfBoundsException.
     */
    fun get(index: Int): Interval = intervals.last { it.startIndex <= index }
}
