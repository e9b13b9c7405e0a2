// Stand-in for an R8-renamed media time-to-frame mapper: b(timeUs) is the frame position.
package e3

interface f_2 {
    fun b(value: Long): Long
}
