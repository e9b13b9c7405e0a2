// Stand-in for the Compose runtime's slot-table helpers under their R8 name: c(group, groups) is the group's data
// anchor, its first slot (groups hold five ints a group, the fifth the anchor).
package h0

object K0_2 {
    @JvmStatic
    fun c(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
