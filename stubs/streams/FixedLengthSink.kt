// Stand-in for the private known-length request body of OkHttp's Http1ExchangeCodec under its R8 name: writes to
// the codec's sink (quaternary); the codec moves on from its body state when it closes.
package streams

import codec.Http1Codec
import okio.Buffer
import okio.BufferedSink
import okio.Sink
import okio.Timeout

class FixedLengthSink(private val codec: Http1Codec) : Sink {
    /**
     * Writes go through even after close in this stub, whereas OkHttp's known-length request sink
     * throws IllegalStateException once it is closed.
     */
    override fun write(source: Buffer, byteCount: Long) = (codec.quaternary as BufferedSink).write(source, byteCount)

    override fun flush() = (codec.quaternary as BufferedSink).flush()

    override fun timeout(): Timeout = (codec.quaternary as BufferedSink).timeout()

    override fun close() {
        if (codec.state == 2) codec.state = 3
    }
}
