// Stand-in for the Compose runtime's SlotReader under its R8 name, as DeferredTask kind 4 reads it: b, c and e are
// the table's groups, group count and slot count; l(i) tells whether group i has its own object, n(i) is that
// object, h(i, slot) the slot-th slot of group i; c() closes the reader (it holds nothing to release);
// g is the current group, h the current end, i the parent, t() skipToGroupEnd (as T0.I_2 kind 0 reads it).
package h0

class H0_2(private val table: SlotTable) {
    @JvmField
    val b: IntArray = table.groups

    @JvmField
    val c: Int = table.c

    @JvmField
    val e: Int = table.slots.size

    fun l(group: Int): Boolean = table.objects[group] != null

    fun n(group: Int): Any? = table.objects[group]

    fun h(group: Int, slot: Int): Any? = table.slots[K0_2.c(group, b) + slot]

    fun c() {}

    @JvmField
    var g: Int = 0

    @JvmField
    var h: Int = 0

    @JvmField
    var i: Int = -1

    fun t() {
        g = h
    }
}
