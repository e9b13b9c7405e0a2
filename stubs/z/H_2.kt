// Stand-in for androidx.collection's MutableScatterSet under its R8 name: a(element) and j(element) add an element.
package z

class H_2 {
    private val elements = LinkedHashSet<Any?>()

    fun a(element: Any?): Boolean = elements.add(element)

    fun j(element: Any?) {
        elements.add(element)
    }
}
