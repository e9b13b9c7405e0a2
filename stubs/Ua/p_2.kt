// Stand-in for Room's multi-instance invalidation flow under its R8 name: p_2(client, tables, kind). The invalidations
// come from another process's database, which this stand-in does not reach, so it emits nothing.
package Ua

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class p_2(@JvmField val a: Any?, @JvmField val b: Array<String>, @JvmField val c: Int) :
    ae.h_2, Flow<Any?> by emptyFlow()
