// Stand-in for kotlinx.coroutines' SemaphoreSegment under its R8 name: its id, the previous segment and the
// count of pointers to it.
package ge

class j_2(@JvmField val id: Long, @JvmField val prev: j_2?, @JvmField var pointers: Int)
