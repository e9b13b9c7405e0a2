// Stand-in for an R8-renamed kotlinx.coroutines channel: f(element) sends an element (kept here).
package Zd

class e_2 {
    private val elements = ArrayList<Any?>()

    fun f(element: Any?) {
        elements.add(element)
    }
}
