// Stand-in for an R8-renamed Compose UI platform holder (internal to the library) whose b tells by b(id) whether a
// semantics node id is among its ids.
package W0

class K0_2 {
    @JvmField
    val b = Ids()

    class Ids {
        @JvmField
        val ids = HashSet<Int>()

        fun b(id: Int): Boolean = id in ids
    }
}
