// Stand-in for R8-outlined kotlin.collections calls: an array's contains.
package collections

object ArrayTools {
    fun <T> contains(array: Array<out T>, element: T): Boolean = array.contains(element)
}
