// Stand-in for Material 3's DrawerState under its R8 name, as the merged drawer glue reads it: b is the drag state
// behind it (j the drag offset, read by i(), NaN until the drawer is first laid out; h the settled DrawerValue),
// b() opens the drawer.
package e0

import androidx.compose.runtime.mutableStateOf

class o(initialValue: p_2) {
    @JvmField
    val b = DrawerDragState(initialValue)

    suspend fun b() {
        b.h.value = p_2.Open
    }
}

class DrawerDragState(initialValue: p_2) {
    @JvmField
    val j = DragOffset()

    @JvmField
    val h = mutableStateOf(initialValue)
}

class DragOffset {
    var value = Float.NaN

    fun i(): Float = value
}
