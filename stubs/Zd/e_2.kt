// Stand-in for an R8-renamed kotlinx.coroutines channel: f(element) sends an element (kept here), g() takes the
// next one, or null when there is none (tryReceive).
package Zd

class e_2 {
    private val elements = ArrayList<Any?>()

    fun f(element: Any?) {
        elements.add(element)
    }

    fun g(): Any? = elements.removeFirstOrNull()
}
