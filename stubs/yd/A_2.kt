// Stand-in for an R8-renamed name of Kotlin's map functions: K(key, map) is map.getValue(key).
package yd

object A_2 {
    @JvmStatic
    fun <T> K(key: T, map: Map<T, *>): Any? = map.getValue(key)
}
