/*
 * Supplies the composition local for the saved-state registry owner, reusing the UI toolkit's one
 * found by reflection, else a private one.
 */
package app.savedstate

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

object SavedStateLocals {
    val LocalSavedStateRegistryOwner: ProvidableCompositionLocal<SavedStateRegistryOwner> =
        runCatching {
            // Any failure loading or invoking the accessor, or a wrong result type, leads to the
            // fallback, whose default throws when read without a provider.
            val method = SavedStateRegistryOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalSavedStateRegistryOwner")
            // A deprecated accessor is ignored in favour of the local fallback
            if (method.annotations.any { it is Deprecated }) {
                null
            } else {
                @Suppress("UNCHECKED_CAST")
                method.invoke(null) as? ProvidableCompositionLocal<SavedStateRegistryOwner>
            }
        }.getOrNull() ?: staticCompositionLocalOf<SavedStateRegistryOwner> { error("") }
}
