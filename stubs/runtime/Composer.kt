// Stands for the Compose runtime's Composer under a readable rename, around the real one (as h0.s_2):
// shouldExecute(flags, parametersChanged), skipToGroupEnd, changed / changedInstance, and text(value) runs Material 3's Text.
package runtime

open class Composer(composer: androidx.compose.runtime.Composer) : h0.s_2(composer) {
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = O(flags, parametersChanged)

    fun skipToGroupEnd() = R()

    fun changed(value: Any?): Boolean = composer.changed(value)

    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)

    fun text(value: String) = call { androidx.compose.material3.Text(value) }
}
