// Stand-in for the Compose runtime's MutableFloatState as the merged glue reads it: i() the value, j(value) sets it.
package h0

interface FloatState {
    fun i(): Float

    fun j(value: Float)
}
