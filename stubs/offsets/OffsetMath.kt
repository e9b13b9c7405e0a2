// Stands for Compose ui-geometry's Offset operations under an R8 rename, on the packed value (x in the high 32 bits,
// y in the low): scale is times, copy is copy with one coordinate replaced (mask 1 keeps x, mask 2 keeps y).
package offsets

object OffsetMath {
    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    private fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    private fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun scale(factor: Float, packed: Long): Long = pack(x(packed) * factor, y(packed) * factor)

    @JvmStatic
    fun copy(packed: Long, value: Float, mask: Int): Long = if (mask and 1 != 0) pack(x(packed), value) else pack(value, y(packed))
}
