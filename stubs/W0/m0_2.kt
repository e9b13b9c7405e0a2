// Stands for Compose UI's composition locals holder (androidx.compose.ui.platform) under its R8 name: i is
// LocalFocusManager.
package W0

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.ProvidableCompositionLocal

object m0_2 {
    @JvmField
    val i: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
}
