package app.vpn.presentation

import app.session.AnalyticsTracker

suspend fun observeUsersMeFlow(analyticsTracker: AnalyticsTracker, viewModel: HomeViewModel) {
    // Suspends until the flow completes, so callers should run this in its own coroutine.
    // The session reports a failed connection with the message for the user.
    analyticsTracker.events
        .collect { viewModel.onConnectionFailed(it as String) }
}
