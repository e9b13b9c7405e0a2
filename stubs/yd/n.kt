// Stand-in for an R8-renamed name of Kotlin's collection functions: D0 is last().
package yd

object n {
    @JvmStatic
    fun D0(list: List<*>): Any? = list.last()
}
