// Stand-in for Kotlin's EmptyList under an R8 name: the empty list.
package collections

object EmptyListHolder {
    @JvmField val instance: List<Any?> = emptyList()
}
