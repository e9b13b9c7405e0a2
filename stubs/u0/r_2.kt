// Stand-in for the Compose runtime's SnapshotStateObserver under its R8 name: g is the lock over its scope maps, i
// the map of the scope being observed now. A scope map's b is the current scope, d the current token, c the reads of
// the current scope, f the reads by scope (m(scope, reads) stores them), and b(value, token, scope, reads) records
// one read.
package u0

class r_2 {
    @JvmField
    val g = Any()

    @JvmField
    var i: ScopeMap? = null

    class ScopeMap {
        @JvmField
        var b: Any? = null

        @JvmField
        var d: Int = -1

        @JvmField
        var c: z.B_2? = null

        @JvmField
        val f = ScopeReads()

        fun b(value: Any?, token: Int, scope: Any, reads: z.B_2) {
            reads[value] = token
        }
    }

    class ScopeReads {
        private val readsByScope = HashMap<Any, z.B_2>()

        fun m(scope: Any, reads: z.B_2) {
            readsByScope[scope] = reads
        }
    }
}
