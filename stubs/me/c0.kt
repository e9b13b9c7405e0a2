// Stand-in for an R8-renamed name of kotlinx.serialization's plugin-generated descriptor: e are the element
// names, g(i) the descriptor of element i; it holds no element annotations.
package me

import ke.g_2
import ke.i_2

class c0(private val serialName: String, @JvmField val e: Array<String>, private val elements: Array<g_2>, override val kind: i_2) : g_2 {
    fun g(index: Int): g_2 = elements[index]

    override fun h(): String = serialName

    override fun d(): Int = e.size

    override fun e(index: Int): String = e[index]

    override fun f(index: Int): List<Annotation> = emptyList()
}
