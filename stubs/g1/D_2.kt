// Stand-in for Compose text's TextRange factory under its R8 name: b(start, end) packs a range into a long (start in
// the high 32 bits, end in the low ones).
package g1

object D_2 {
    /**
     * Negative bounds are packed as given here; Compose's TextRange throws for them.
     */
    @JvmStatic
    fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
