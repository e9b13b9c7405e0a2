// Stand-in for Room's multi-instance invalidation client under its R8 name: e whether it is stopped, g the
// invalidation service it is bound to (c(clientId, tables) broadcasts an invalidation), f its client id.
package b4

import java.util.concurrent.atomic.AtomicBoolean

class o(@JvmField val f: Int) {
    @JvmField
    val e = AtomicBoolean(false)

    @JvmField
    var g: Service? = null

    interface Service {
        fun c(clientId: Int, tables: Array<String>)
    }
}
