// Stand-in for the Compose runtime's SlotTable (internal there) as DeferredTask kind 4 searches it: its groups (five
// ints a group, K0_2.c the first slot), each group's own object (null for none) and the slots; c is the group count
// and c() opens a reader (H0_2).
package h0

class SlotTable(@JvmField val groups: IntArray, @JvmField val c: Int, @JvmField val objects: Array<Any?>, @JvmField val slots: Array<Any?>) {
    fun c(): H0_2 = H0_2(this)
}
