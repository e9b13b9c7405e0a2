// Stand-in for an R8-renamed Compose UI helper: o(event) is the drag event's position as a packed Offset.
package m

import p6.z_2

object a_2 {
    @JvmStatic
    fun o(event: z_2): Long =
        (event.dragEvent.x.toRawBits().toLong() shl 32) or (event.dragEvent.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
