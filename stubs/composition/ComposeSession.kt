// Stands for the Compose runtime's Composer (androidx.compose.runtime.Composer) under a readable rename, as the
// app's compiled Java composable bodies call it; each member hands on to the real composer it wraps. The empty
// slot reads as ComposeDefaults.EMPTY. It is the same composer as its R8 name h0.s_2, so the Kotlin bodies take it.
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class ComposeSession(composer: Composer) : h0.s_2(composer) {
    fun isSkipping(): Boolean = composer.skipping

    fun skipToGroupEnd() = composer.skipToGroupEnd()

    fun startReplaceGroup(key: Int) = composer.startReplaceGroup(key)

    /** endReplaceGroup, or endNode for a node's group. */
    fun endGroup(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)

    fun changed(value: Any?): Boolean = composer.changed(value)

    fun changed(value: Int): Boolean = composer.changed(value)

    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, flags)

    fun rememberedValue(): Any? = composer.rememberedValue().let { if (it === Composer.Empty) ComposeDefaults.EMPTY else it }

    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
}
