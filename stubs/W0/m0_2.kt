// Stands for Compose UI's composition locals holder (androidx.compose.ui.platform) under its R8 name: i is
// LocalFocusManager; a(owner, uriHandler, content) provides
// the uri handler to the content.
package W0

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import h0.s_2

object m0_2 {
    @JvmField
    val i: ProvidableCompositionLocal<FocusManager> = LocalFocusManager

    /**
     * Ignores owner and provides only LocalUriHandler; the library also provides density, focus
     * manager and more.
     */
    @JvmStatic
    fun a(owner: V0.p0_2, uriHandler: UriHandler, content: ComposableLambda, composer: s_2, changed: Int) =
        composer.call { CompositionLocalProvider(LocalUriHandler provides uriHandler) { content.invoke(currentComposer, 0) } }
}
