// Stand-in for an R8-renamed Compose foundation gesture node: c(k, offset, j) maps a packed offset by its k and j.
package G

interface C1_2 {
    val k: Any?
    val j: Any?

    fun c(k: Any?, offset: Long, j: Any?): Long
}
