// Stand-ins for Room's internals under R8 names, as merged glue (AppUtils.createFlowForTables) reads them, called
// members only: A_2 a database (f() its invalidation tracker), whose tracker holds c, the observer registry (g(tables)
// resolves table names into Resolved: b the names, c their ids) and i, the multi-instance client (h its invalidation
// flow); M_2(registry, ids, names, completion) the block of a flow of a table set's invalidations. The invalidations
// themselves come from the library's database, which these stand-ins do not hold, so M_2 emits nothing.
package app.dispatch4

import kotlinx.coroutines.flow.FlowCollector

open class A_2(@JvmField val tracker: Tracker) {
    fun f(): Tracker = tracker

    class Tracker(@JvmField val c: Registry, @JvmField val i: MultiInstance?)

    class Registry {
        /**
         * Numbers the names by position and takes any name, where Room looks up each table's id
         * and rejects unknown tables.
         */
        fun g(tables: Array<String>): Resolved = Resolved(tables, IntArray(tables.size) { it })
    }

    class Resolved(@JvmField val b: Array<String>, @JvmField val c: IntArray)

    class MultiInstance(@JvmField val h: Any?)
}

class M_2(
    @JvmField val a: A_2.Registry,
    @JvmField val b: IntArray,
    @JvmField val c: Array<String>,
    @JvmField val d: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) = Unit
}
