// Stand-in for the second media library copy's DefaultExtractorInput: c(length, allowEndOfInput) advances the peek position.
package t6

class f_2(data: ByteArray) : e3.k_2(data) {
    fun c(length: Int, allowEndOfInput: Boolean) = a(length, allowEndOfInput)
}
