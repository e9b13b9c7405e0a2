// Stand-in for an R8-renamed name of kotlinx.serialization's tree JSON encoder: a is the stack of element
// names, N(name, element) puts an element under a name.
package oe

import ne.n

class w_2 {
    @JvmField
    val a = ArrayList<String>()

    val content = LinkedHashMap<String, n>()

    fun N(name: String, element: n) {
        content[name] = element
    }
}
