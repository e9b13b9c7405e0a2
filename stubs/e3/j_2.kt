// Stand-in for the R8-renamed media ChunkIndex: a chunk count and per-chunk sizes (b), offsets (c), durations (d), start times (e).
package e3

class j_2(@JvmField val a: Int, @JvmField val b: LongArray, @JvmField val c: LongArray, @JvmField val d: LongArray, @JvmField val e: LongArray)
