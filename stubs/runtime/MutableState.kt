// Stands for the Compose runtime's MutableState under a readable rename; it is the real snapshot state
// (ComposerHelper.mutableStateOf makes one).
package runtime

interface MutableState : androidx.compose.runtime.MutableState<Any?>, State
