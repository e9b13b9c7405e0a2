// Stand-in for an R8-renamed UTM source record read from a hex string "key:source:medium" (hex-encoded UTF-8).
package O5

class a_2(hex: String) {
    private val parts = String(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()).split(':')
    @JvmField val a: String = parts[0]
    @JvmField val b: String? = parts.getOrNull(1)
    @JvmField val c: String? = parts.getOrNull(2)

    override fun toString() = "$b:$c"
}
