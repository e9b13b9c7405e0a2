// Stand-in for the Compose runtime's CompositionImpl under its R8 name, for the merged glue that records the states
// read while composing: z(value) records one read.
package h0

class y_2 {
    private val observedReads = LinkedHashSet<Any?>()

    fun z(value: Any?) {
        observedReads.add(value)
    }
}
