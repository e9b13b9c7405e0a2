// Stand-in for an R8-renamed name of Tink's StreamingAead (com.google.crypto.tink.StreamingAead),
// under the renamed method names; hands on to the real Tink primitive.
package app.cipher

import com.google.crypto.tink.StreamingAead
import java.io.InputStream
import java.io.OutputStream

class StreamingCipher(private val streamingAead: StreamingAead) {
    fun encryptingStream(ciphertextDestination: OutputStream, associatedData: ByteArray): OutputStream =
        streamingAead.newEncryptingStream(ciphertextDestination, associatedData)

    fun decryptingStream(ciphertextSource: InputStream, associatedData: ByteArray): InputStream =
        streamingAead.newDecryptingStream(ciphertextSource, associatedData)
}
