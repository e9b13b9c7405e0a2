// Stand-in for an R8-outlined kotlin.collections call: a mutable list's sortWith.
package collections

object PersonalServerSource {
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
