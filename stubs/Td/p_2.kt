// Stand-in for an R8-merged Kotlin iterable class: p_2(array, kind) iterates over the array.
package Td

class p_2(private val array: Array<*>, private val kind: Int) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = array.iterator()
}
