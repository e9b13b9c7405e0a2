// Stand-in for the R8-renamed media segment index: segment numbers, times and durations for a period.
package P2

interface h_2 {
    fun h(position: Long, timeUs: Long): Long
    fun d(position: Long, limit: Long): Long
    fun g(position: Long, timeUs: Long): Long
    fun l(offset: Long, timeUs: Long): Long
    fun getTimeUs(position: Long): Long
    fun w(p1: Long, p2: Long): Long
    fun p(p0: Long): Long
}
