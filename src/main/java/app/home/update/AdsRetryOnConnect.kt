/*
 * Logs each connectivity change and, only when connected, sends RetrySetup, which
 * UpdateEventHandler turns into retrySetupAds.
 */
package app.home.update

class AdsRetryOnConnect(private val viewModel: HomeViewModel) :
    suspend (Boolean) -> Unit {

    override suspend fun invoke(p1: Boolean) {
        viewModel.logger.log(viewModel.logTag, "observeNetworkConnectionForAdsSetupRetry: connected=$p1")
        if (p1) {
            viewModel.sendEvent(UpdateEvent.RetrySetup)
        }
    }
}
