// Stand-in for the Compose runtime's SnapshotStateObserver under its R8 name: g is the lock over its scope maps, i
// the map of the scope being observed now. A scope map's b is the current scope, d the current token, c the reads of
// the current scope, f the reads by scope (m(scope, reads) stores them), and b(value, token, scope, reads) records
// one read; b holds the pending changes, a runs the change callback.
package u0

import java.util.concurrent.atomic.AtomicReference

class r_2 {
    /** The changes not yet applied: null, one set, or a list of sets. */
    @JvmField
    val b = AtomicReference<Any?>(null)

    /** The executor that runs the notification callback. */
    @JvmField
    var a: (Any?) -> Unit = {}

    /** Whether a notification is to be sent now (none is scheduled here). */
    fun b(): Boolean = false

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

        /**
         * The read is stored under its value only; Compose's observer also maps a first-read value
         * to the scope it must notify on change.
         */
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
