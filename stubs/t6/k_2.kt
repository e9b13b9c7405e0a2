// Stand-in for the R8-renamed media ExtractorInput: positions, peeking and reading of the input.
package t6

interface k_2 {
    fun getLength(): Long
    fun getPeekPosition(): Long
    fun getPosition(): Long
    fun advancePeekPosition(length: Int)
    fun skipFully(length: Int)
    fun resetPeekPosition()
    fun peekFully(scratch: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun peekFully(target: ByteArray, offset: Int, length: Int)
    fun read(scratch: ByteArray, offset: Int, length: Int): Int
    fun readFully(scratch: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun readFully(target: ByteArray, offset: Int, length: Int)
}
