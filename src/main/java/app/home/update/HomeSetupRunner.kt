/*
 * Runs home setup in order: the billing check, then ads setup through the view model. Success is
 * only logged; any failure goes to showErrorSnackbar, which logs the error and shows a fixed
 * message.
 */
package app.home.update

import com.valtavo.presentation.features.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import result.Failure
import result.Success

class HomeSetupRunner(
    private val viewModel: HomeViewModel,
    private val activity: HomeActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val billingResult = viewModel.checkBilling()
        // A billing Failure is passed through as setupResult, so setupAds is never called and the
        // same snackbar branch handles it.
        val setupResult = when (billingResult) {
            is Failure -> billingResult
            is Success -> viewModel.setupAds(activity)
        }
        when (setupResult) {
            is Success -> {
                viewModel.logger.log(viewModel.logTag, "setupHome: success")
            }

            is Failure -> {
                viewModel.showErrorSnackbar(activity, setupResult.error)
            }
        }
    }
}
