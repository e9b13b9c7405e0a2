/*
 * A suspending loop that republishes the view model's timer every second.
 */
package app.vpn.presentation

import kotlinx.coroutines.delay

/** Counts the free time down on the screen once a second, until it runs out or no timer applies. */
class TimerLoop(private val viewModel: VpnHomeViewModel) {
    suspend operator fun invoke() {
        // Publishes before it tests the timer, so the final null or expired timer still reaches
        // the screen.
        do {
            val timer = viewModel.getTimerState()
            viewModel.timerStateData.set(timer)
            delay(1000L)
        } while (timer != null && timer.timestamp > 0L)
    }
}
