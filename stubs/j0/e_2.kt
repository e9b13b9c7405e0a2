// Stand-in for an R8-renamed Compose runtime set of observers: b(observer) adds one.
package j0

class e_2 {
    private val elements = LinkedHashSet<Any?>()

    fun b(element: Any?) {
        elements.add(element)
    }
}
