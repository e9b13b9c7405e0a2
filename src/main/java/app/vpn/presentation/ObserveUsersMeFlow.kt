package app.vpn.presentation

import app.session.AnalyticsTracker

suspend fun observeUsersMeFlow(analyticsTracker: AnalyticsTracker, viewModel: HomeViewModel) {
    // Suspends until the flow completes, so callers should run this in its own coroutine.
    analyticsTracker.events.state.flow
        .collect(HomeViewModelCollector(viewModel, 0))
}
