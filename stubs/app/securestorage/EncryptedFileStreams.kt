// Stand-ins for R8-renamed names of androidx.security's EncryptedFile streams
// (androidx.security.crypto.EncryptedFile): file streams on the file's descriptor whose bytes go
// through Tink's decrypting or encrypting stream.
package app.securestorage

import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * getChannel is not overridden in either stream, so it gives a channel on the raw encrypted bytes;
 * androidx's EncryptedFile streams throw from it.
 */
class EncryptedFileInputStream(descriptor: FileDescriptor, private val decrypting: InputStream) :
    FileInputStream(descriptor) {
    override fun read(): Int = decrypting.read()

    override fun read(b: ByteArray): Int = decrypting.read(b)

    override fun read(b: ByteArray, off: Int, len: Int): Int = decrypting.read(b, off, len)

    override fun close() = decrypting.close()
}

class EncryptedFileOutputStream(descriptor: FileDescriptor, private val encrypting: OutputStream) :
    FileOutputStream(descriptor) {
    override fun write(b: Int) = encrypting.write(b)

    override fun write(b: ByteArray) = encrypting.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = encrypting.write(b, off, len)

    override fun flush() = encrypting.flush()

    /** Closing the encrypting stream writes the last segment and closes the file. */
    override fun close() = encrypting.close()
}
