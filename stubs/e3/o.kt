// Stand-in for the R8-renamed media SeekMap: u() is seekable, v() the duration, i(time) the seek points.
package e3

interface o {
    fun u(): Boolean
    fun v(): Long
    fun i(timeUs: Long): Q2.j_2
}
