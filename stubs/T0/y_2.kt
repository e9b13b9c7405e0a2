// Stands for Compose UI's onGloballyPositioned (androidx.compose.ui.layout) under its R8 name: k(modifier,
// callback) hands the callback the node's coordinates as T0.u_2; a(modifier, content, policy) is Layout, b(state,
// modifier, policy) SubcomposeLayout; f(coordinates, clipBounds) is boundsInWindow.
package T0

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.onGloballyPositioned
import h0.s_2

object y_2 {
    @JvmStatic
    fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow(clipBounds)

    @JvmStatic
    fun k(modifier: Modifier, callback: (Any?) -> Any?): Modifier =
        modifier.onGloballyPositioned { callback(u_2(it)) }

    @JvmStatic
    fun a(modifier: Modifier, content: ComposableLambda, measurePolicy: MeasurePolicy, composer: s_2, changed: Int) =
        composer.call { Layout({ content.invoke(currentComposer, 0) }, modifier, measurePolicy) }

    @JvmStatic
    fun b(state: SubcomposeLayoutState, modifier: Modifier, measurePolicy: Function2<Any?, Any?, Any?>, composer: s_2, changed: Int) =
        composer.call { SubcomposeLayout(state, modifier) { measurePolicy(this, it) as MeasureResult } }
}
