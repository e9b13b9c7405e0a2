// Stand-in for Room's invalidation-tracker observer registry under its R8 name: e the lock that guards it, d the
// observers by key.
package b4

import java.util.concurrent.locks.ReentrantLock

class j_2 {
    @JvmField
    val e = ReentrantLock()

    @JvmField
    val d = LinkedHashMap<Any, u_2>()
}
