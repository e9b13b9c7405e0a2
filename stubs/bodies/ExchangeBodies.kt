// Stand-ins for the private request and response bodies of OkHttp's Http1ExchangeCodec under their R8 names: each
// reads from or writes to the codec's source (tertiary) or sink (quaternary). The chunked ones frame the bytes as
// HTTP/1.1 chunks; the codec moves to its next state when a body closes.
package bodies

import codec.Http1Codec
import okhttp3.HttpUrl
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.Timeout

private fun Http1Codec.source() = tertiary as BufferedSource

private fun Http1Codec.sink() = quaternary as BufferedSink

private fun Http1Codec.closeBody(streamState: Int) {
    if (state == streamState) state = if (streamState == 2) 3 else 6
}

class ChunkedSink(private val codec: Http1Codec) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        if (byteCount == 0L) return
        codec.sink().writeHexadecimalUnsignedLong(byteCount).writeUtf8("\r\n")
        codec.sink().write(source, byteCount)
        codec.sink().writeUtf8("\r\n")
    }

    override fun flush() = codec.sink().flush()

    override fun timeout(): Timeout = codec.sink().timeout()

    override fun close() {
        if (codec.state != 2) return
        codec.sink().writeUtf8("0\r\n\r\n")
        codec.closeBody(2)
    }
}

class ChunkedSource(private val codec: Http1Codec, val url: HttpUrl) : Source {
    private var chunkLeft = -1L

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (chunkLeft == 0L) return -1L
        if (chunkLeft == -1L) {
            chunkLeft = codec.source().readUtf8LineStrict().substringBefore(';').trim().toLong(16)
            if (chunkLeft == 0L) {
                // Trailers are read and dropped; OkHttp keeps them and hands them to the cookie
                // jar.
                while (codec.source().readUtf8LineStrict().isNotEmpty()) Unit
                close()
                return -1L
            }
        }
        val read = codec.source().read(sink, minOf(byteCount, chunkLeft))
        // Ending mid-chunk gives -1 here; OkHttp throws ProtocolException.
        if (read == -1L) return -1L
        chunkLeft -= read
        if (chunkLeft == 0L) {
            codec.source().readUtf8LineStrict()
            chunkLeft = -1L
        }
        return read
    }

    override fun timeout(): Timeout = codec.source().timeout()

    override fun close() = codec.closeBody(5)
}

class FixedLengthSource(private val codec: Http1Codec, private var bytesRemaining: Long) : Source {
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (bytesRemaining == 0L) return -1L
        val read = codec.source().read(sink, minOf(byteCount, bytesRemaining))
        // An early end gives -1 here; OkHttp throws ProtocolException.
        if (read == -1L) return -1L
        bytesRemaining -= read
        if (bytesRemaining == 0L) close()
        return read
    }

    override fun timeout(): Timeout = codec.source().timeout()

    override fun close() = codec.closeBody(5)
}

class UnknownLengthSource(private val codec: Http1Codec) : Source {
    /**
     * The end never closes this body; OkHttp's completes the response body on -1.
     */
    override fun read(sink: Buffer, byteCount: Long): Long = codec.source().read(sink, byteCount)

    override fun timeout(): Timeout = codec.source().timeout()

    override fun close() = codec.closeBody(5)
}
