// Stands for Compose's awaitFirstDown under a renamed name: waits for the first press. The pointer scope allows
// suspension only in its own lambdas; the compiled caller passes the scope in, so the lambda is called as a plain
// function of it.
package app.press

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

object SdkProvider {
    private val press: suspend AwaitPointerEventScope.() -> PointerInputChange = { awaitFirstDown() }

    @Suppress("UNCHECKED_CAST")
    suspend fun awaitPress(scope: AwaitPointerEventScope): PointerInputChange =
        (press as suspend (Any) -> PointerInputChange)(scope)
}
