// Stand-ins for the media player's R8-renamed track infos that order themselves: c compares with another.
package app.sort

abstract class d_2 : Comparable<d_2> {
    abstract fun c(other: d_2): Int

    override fun compareTo(other: d_2): Int = c(other)
}

abstract class i_2 {
    abstract fun c(other: i_2): Int
}
