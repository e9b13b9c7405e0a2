// Stand-in for an R8-renamed Compose UI node of the merged glue, holding an optional filter d whose c(value) says
// whether a value passes.
package t0

class d_2(@JvmField val d: Filter?) {
    fun interface Filter {
        fun c(value: Any?): Boolean
    }
}
