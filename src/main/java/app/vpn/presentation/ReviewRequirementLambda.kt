/*
 * Coroutine block that asks the view model's review use case whether a review can be shown and
 * stores that answer in isReviewShownData.
 */
package app.vpn.presentation

import kotlinx.coroutines.CoroutineScope

class ReviewRequirementLambda(
    val viewModel: VpnHomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed check counts as not required.
        val required: Boolean = viewModel.shouldShowReviewUseCase.canShowReview().getOrNull() == true
        viewModel.isReviewShownData.set(required)
    }
}
