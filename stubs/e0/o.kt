// Stand-in for Material 3's DrawerState under its R8 name, as the merged drawer glue reads it: b is the drag state
// behind it (j the drag offset, read by i(), NaN until the drawer is first laid out; h the settled DrawerValue),
// b() opens the drawer. Built around a real DrawerState (the home screen's drawer), b() opens that one too.
package e0

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.mutableStateOf

class o(initialValue: p_2) {
    private var drawerState: DrawerState? = null

    constructor(drawerState: DrawerState) : this(if (drawerState.currentValue == DrawerValue.Open) p_2.Open else p_2.Closed) {
        this.drawerState = drawerState
    }

    @JvmField
    val b = DrawerDragState(initialValue)

    suspend fun b() {
        b.h.value = p_2.Open
        drawerState?.open()
    }
}

class DrawerDragState(initialValue: p_2) {
    @JvmField
    val j = DragOffset()

    @JvmField
    val h = mutableStateOf(initialValue)
}

class DragOffset {
    /**
     * Nothing here lays out or drags, so this stays NaN until a caller writes it.
     */
    var value = Float.NaN

    fun i(): Float = value
}
