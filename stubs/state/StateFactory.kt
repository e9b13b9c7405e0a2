// Stands for the Compose runtime's mutableStateOf(Color(value)) under a readable rename: a snapshot state of a
// boxed color.
package state

import graphics.Color
import runtime.ComposerHelper
import runtime.MutableState

object StateFactory {
    @JvmStatic
    fun mutableColorState(color: Long): MutableState = ComposerHelper.mutableStateOf(Color(color))
}
