// Stand-in for Compose's unit helpers under their R8 name: P(packed IntSize) is that size as a packed Size.
package ze

object l_2 {
    @JvmStatic
    fun P(intSize: Long): Long =
        ((intSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
            (intSize.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
