// Stands for Compose's waitForUpOrCancellation under a renamed name: the release, or null when cancelled. Called
// with the scope as a plain argument, as SdkProvider does.
package app.gesture

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

object ReleaseWaiter {
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitRelease(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerInputChange? {
        val release: suspend AwaitPointerEventScope.() -> PointerInputChange? = { waitForUpOrCancellation(pass) }
        return (release as suspend (Any) -> PointerInputChange?)(scope)
    }
}
