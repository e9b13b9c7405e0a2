/*
 * A launched block that asks the review use case whether to prompt, logs the answer, then
 * navigates only on yes.
 */
package app.vpn.presentation

import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.vpn.VpnFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Connected: the review prompt opens when the review check asks for it (EventCollector kind 0). */
class ShowReviewTask(
    private val fragment: VpnFragment,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed check and a null answer both count as not required, so an error never opens the
        // prompt.
        val required = fragment.requireViewModel().shouldShowReviewUseCase.canShowReview().getOrNull() == true
        fragment.logger.log(fragment.logTag, "showReviewIfRequired: required=$required", null)
        if (required) fragment.navController.value.navigate(R.id.reviewFragment)
    }
}
