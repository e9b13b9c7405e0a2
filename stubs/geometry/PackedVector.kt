// Stand-in for Compose's Offset under a renamed name: x and y as float bits packed into one long (x high, y low).
package geometry

class PackedVector(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun plus(a: Long, b: Long): Long {
            val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((b shr 32).toInt())
            val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
