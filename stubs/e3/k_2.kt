// Stand-in for the R8-renamed media DefaultExtractorInput over bytes: d the length, e the position, g the peek offset past e.
package e3

open class k_2(@JvmField val data: ByteArray) {
    @JvmField var d: Long = data.size.toLong()
    @JvmField var e: Long = 0
    @JvmField var g: Int = 0

    fun getPeekPosition() = e + g

    /**
     * Returns false whenever too few bytes remain; the library returns false only with none left
     * and throws EOFException on a partial peek.
     */
    fun a(length: Int, allowEndOfInput: Boolean): Boolean {
        if (getPeekPosition() + length > d) { if (allowEndOfInput) return false; throw java.io.EOFException() }
        g += length
        return true
    }

    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        val from = getPeekPosition().toInt()
        if (!a(length, allowEndOfInput)) return false
        System.arraycopy(data, from, target, offset, length)
        return true
    }

    fun read(target: ByteArray, offset: Int, length: Int): Int {
        val count = minOf(length.toLong(), d - e).toInt()
        if (count <= 0) return -1
        System.arraycopy(data, e.toInt(), target, offset, count)
        e += count
        g = maxOf(0, g - count)
        return count
    }

    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        if (e + length > d) { if (allowEndOfInput) return false; throw java.io.EOFException() }
        read(target, offset, length)
        return true
    }

    fun skipFully(length: Int) = readFully(ByteArray(length), 0, length, false).let { }
}
