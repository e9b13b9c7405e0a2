// Stands for Compose foundation-layout's LayoutWeightElement under its R8 name: N_2(weight, fill) is
// RowScope's Modifier.weight, handed on to the library's row scope.
package K

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

private val rowScope: RowScope =
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope

fun N_2(weight: Float, fill: Boolean): Modifier = with(rowScope) { Modifier.weight(weight, fill) }
