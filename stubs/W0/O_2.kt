// Stands for Compose UI's Android composition locals under their R8 name: c is LocalResources; a(owner, content,
// composer, changed) is ProvideAndroidCompositionLocals (internal to the library), a plain stand-in that runs the
// content in the composer.
package W0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalResources
import android.content.res.Resources
import h0.s_2

object O_2 {
    @JvmField
    val c: ProvidableCompositionLocal<Resources> = LocalResources

    /**
     * Ignores owner, so content gets no Android locals, unlike the library.
     */
    @JvmStatic
    fun a(owner: x_2, content: ComposableLambda, composer: s_2, changed: Int) {
        content.invoke(composer.composer, 0)
    }
}
