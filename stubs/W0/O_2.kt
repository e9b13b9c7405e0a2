// Stands for Compose UI's Android composition locals under their R8 name: c is LocalResources.
package W0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalResources
import android.content.res.Resources

object O_2 {
    @JvmField
    val c: ProvidableCompositionLocal<Resources> = LocalResources
}
