// Stand-in for the Compose runtime's StateObjectImpl under its R8 name: h(kind) records that the state was read by a
// reader of that kind (the kinds are bits).
package u0

open class u_2 {
    private var readerKinds = 0

    fun h(kind: Int) {
        readerKinds = readerKinds or kind
    }

    /** Whether a reader of that kind read the state. */
    fun b(kind: Int): Boolean = readerKinds and kind != 0
}
