// Stand-in for Compose's Offset.round() under a readable rename, on packed values: the real round, its IntOffset
// packed again (x high, y low).
package geometryutil

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

object OffsetRounding {
    @JvmStatic
    fun round(offset: Long): Long {
        val rounded = Offset(offset).round()
        return (rounded.x.toLong() shl 32) or (rounded.y.toLong() and 0xffffffffL)
    }
}
