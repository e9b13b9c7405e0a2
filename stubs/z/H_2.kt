// Stand-in for androidx.collection's MutableScatterSet under its R8 name: a(element) and j(element) add an element,
// l(element) removes one, g() tells whether it is empty.
package z

class H_2 {
    private val elements = LinkedHashSet<Any?>()

    fun a(element: Any?): Boolean = elements.add(element)

    fun j(element: Any?) {
        elements.add(element)
    }

    fun l(element: Any?): Boolean = elements.remove(element)

    fun g(): Boolean = elements.isEmpty()
}
