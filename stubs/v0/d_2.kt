// Stand-in for an R8-renamed Compose runtime tooling name (a composition's trace lookup, DeferredTask kind 4): b is
// the composition, whose c is its slot table and E() the trace of where the composition itself sits.
package v0

import h0.SlotTable

class d_2(@JvmField val b: Composition) {
    class Composition(@JvmField val c: SlotTable, private val trace: List<Any?>) {
        fun E(): List<Any?> = trace
    }
}
