// Stands for the Compose runtime's Composer under a readable rename, around the real one (as h0.s_2):
// shouldExecute(flags, parametersChanged), skipping, skipToGroupEnd, startReplaceGroup / end, rememberedValue (the empty
// slot reads as ComposerDefaults.EMPTY) / updateRememberedValue, changed / changedInstance, and text(value) runs Material 3's Text.
package runtime

import androidx.compose.runtime.Composer.Companion.Empty

open class Composer(composer: androidx.compose.runtime.Composer) : h0.s_2(composer) {
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = O(flags, parametersChanged)

    val skipping: Boolean get() = A()

    fun skipToGroupEnd() = R()

    fun startReplaceGroup(key: Int) = W(key)

    /** endReplaceGroup, or endNode for a node's group */
    fun end(isNode: Boolean) = p(isNode)

    fun rememberedValue(): Any? = L().let { if (it === Empty) ComposerDefaults.EMPTY else it }

    fun updateRememberedValue(value: Any?) = h0(value)

    fun changed(value: Any?): Boolean = composer.changed(value)

    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)

    fun text(value: String) = call { androidx.compose.material3.Text(value) }
}
