package app.vpn.presentation

/**
 * Logs the incoming ad state, then stores a freshly computed banner state in adBannerStateData.
 */
fun ObserveAdsState(state: Any, viewModel: HomeViewModel) {
        viewModel.logger.log(viewModel.logTag, "observeAdsState: state=$state", null)
        val adState = viewModel.getAdBannerState()
        viewModel.adBannerStateData.set(adState)
}
