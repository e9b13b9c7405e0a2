// Stand-in for an R8-renamed name of Kotlin's mutable-collection functions: l0(list) is removeLastOrNull().
package yd

object s_2 {
    @JvmStatic
    fun l0(list: MutableList<*>): Any? = list.removeLastOrNull()
}
