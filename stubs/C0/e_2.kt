// Stand-in for Compose UI's Size helpers under their R8 name: b(packed size) is its minDimension.
package C0

object e_2 {
    @JvmStatic
    fun b(size: Long): Float =
        Math.min(Math.abs(Float.fromBits((size shr 32).toInt())), Math.abs(Float.fromBits(size.toInt())))
}
