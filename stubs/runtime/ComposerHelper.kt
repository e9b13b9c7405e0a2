// Stands for the Compose runtime's mutableStateOf under a readable rename: mutableStateOf(value) is a snapshot
// state with structural equality.
package runtime

import androidx.compose.runtime.mutableStateOf as composeMutableStateOf

object ComposerHelper {
    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState = SnapshotMutableState(composeMutableStateOf(value))

    private class SnapshotMutableState(state: androidx.compose.runtime.MutableState<Any?>) :
        MutableState, androidx.compose.runtime.MutableState<Any?> by state
}
