// Stand-in for an R8-renamed name of Kotlin's EmptyList: b is the empty list.
package yd

object u_2 {
    @JvmField
    val b: List<Nothing> = emptyList()
}
