// Stand-in for an R8-renamed name of Kotlin's EmptySet: b is the empty set.
package yd

object w_2 {
    @JvmField
    val b: Set<Nothing> = emptySet()
}
