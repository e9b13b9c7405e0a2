// Stands for Compose foundation-layout's RowScope instance under its R8 name: a() is RowScope's Modifier.weight(1f),
// handed on to the library's row scope (the receivers typed RowScope import the real RowScope).
package K

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object d0_2 {
    private val rowScope: RowScope =
        Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope

    @JvmStatic
    fun a(): Modifier = with(rowScope) { Modifier.weight(1f) }
}
