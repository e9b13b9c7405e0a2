// Stands for the Compose runtime's Composer under a renamed name, as LogUtils.styledLabel calls it; each member
// hands on to the real composer it wraps.
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

@OptIn(InternalComposeApi::class)
class UiComposer(@JvmField val composer: Composer) {
    fun startRestartGroup(key: Int) {
        composer.startRestartGroup(key)
    }

    fun changed(value: Any?): Boolean = composer.changed(value)

    fun canSkip(): Boolean = composer.skipping

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    @Suppress("UNCHECKED_CAST")
    fun consume(local: CompositionLocal<*>): Any? = composer.consume(local as CompositionLocal<Any?>)

    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }

    /** Setting [updateBlock] makes it the group's restart body. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        var updateBlock: ((Composer, Int) -> Unit)? = null
            set(value) {
                field = value
                if (value != null) scope.updateScope(value)
            }
    }
}
