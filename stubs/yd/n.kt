// Stand-in for an R8-renamed name of Kotlin's collection functions: D0 is last(), V0 is toList(), H0 is plus(element), I0 plus(elements).
package yd

object n {
    @JvmStatic
    fun D0(list: List<*>): Any? = list.last()

    @JvmStatic
    fun V0(collection: Collection<*>): List<Any?> = collection.toList()

    @JvmStatic
    fun H0(collection: Collection<*>, element: Any?): List<Any?> = collection + element

    @JvmStatic
    fun I0(elements: Iterable<*>, collection: Collection<*>): List<Any?> = collection + elements
}
