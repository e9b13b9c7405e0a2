package app.startup

import app.geometry.Position
import app.gesture.ReleaseWaiter
import app.pointer.EventPass
import app.pointer.PointerScope
import app.press.SdkProvider

/**
 * Waits for a press, consumes it and reports its position to [block], then waits for the
 * release (or cancellation) in the main pass and consumes it as well.
 */
internal class StartupRunner(private val block: (Position) -> Unit) {
    suspend fun run(scope: PointerScope) {
        val sdkWrapper = SdkProvider.awaitPress(scope)
        // Consume the press before reporting it, so it is already marked handled while block runs.
        sdkWrapper.consume()
        block(Position(sdkWrapper.position))
        val release = ReleaseWaiter.awaitRelease(scope, EventPass.Main)
        // A null result means there is no release event to consume.
        release?.consume()
    }
}
