// Stands for the Compose runtime's mutableStateOf under a readable rename, as runtime.ComposerHelper does
// (CallbackWrapper kind 11): of(value) is a snapshot state holding the flag.
package state

object ComposerHelper {
    @JvmStatic
    fun of(value: Boolean): Any = runtime.ComposerHelper.mutableStateOf(value)
}
