// Stand-ins for R8-renamed Compose UI names that DispatchingThunk (kinds 2 and 14) uses: Coordinates is the real
// LayoutCoordinates; UiLocals.primaryLocal a composition local whose value a node reads (which of Compose's locals it
// is does not show, so it is a local of its own with no value).
package layoutui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates

object UiLocals {
    @JvmField
    val primaryLocal: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
