// Stand-in for a renamed library byte-buffer pool: its array factory and buffer size.
package buffers

import bytes.ByteArrayFactory

class BufferedPool(@JvmField val factory: ByteArrayFactory, @JvmField val size: Int)
