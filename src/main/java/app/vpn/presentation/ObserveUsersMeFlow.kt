package app.vpn.presentation

import app.session.AnalyticsTracker
import gate.ConnectGateError

suspend fun observeUsersMeFlow(analyticsTracker: AnalyticsTracker, viewModel: HomeViewModel) {
    // Suspends until the flow completes, so callers should run this in its own coroutine.
    // The session reports a failed connection with the message for the user, or the connect gate's refusal.
    analyticsTracker.events
        .collect { if (it is ConnectGateError) viewModel.sendEvent(it) else viewModel.onConnectionFailed(it as String) }
}
