// Stands for Compose UI's Modifier companion under a readable rename: defaultModifier() is the empty Modifier, each
// member handing on to it.
package layout

object ModifierDefaults {
    @JvmStatic
    fun defaultModifier(): ui.Modifier = Empty

    private object Empty : ui.Modifier, androidx.compose.ui.Modifier by androidx.compose.ui.Modifier
}
