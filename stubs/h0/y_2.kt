// Stand-in for the Compose runtime's CompositionImpl under its R8 name, for the merged glue that records the states
// read while composing: z(value) records one read, A(value) one write.
package h0

class y_2 {
    private val observedReads = LinkedHashSet<Any?>()

    private val observedWrites = LinkedHashSet<Any?>()

    fun z(value: Any?) {
        observedReads.add(value)
    }

    fun A(value: Any?) {
        observedWrites.add(value)
    }
}
