// Stands for Compose UI's onGloballyPositioned (androidx.compose.ui.layout) under its R8 name: k(modifier,
// callback) hands the callback the node's coordinates as T0.u_2.
package T0

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

object y_2 {
    @JvmStatic
    fun k(modifier: Modifier, callback: (Any?) -> Unit): Modifier =
        modifier.onGloballyPositioned { callback(u_2(it)) }
}
