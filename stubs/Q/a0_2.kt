// Stand-in for an R8-renamed Compose holder of an int state (EventCollector kind 2 writes the
// interaction flags into it); called members only.
package Q

class a0_2(@JvmField val b: Slot) {
    class Slot {
        @JvmField var value = 0
        fun j(newValue: Int) { value = newValue }
    }
}
