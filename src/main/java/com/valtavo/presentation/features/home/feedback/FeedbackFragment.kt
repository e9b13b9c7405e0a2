/*
 * Shows the feedback screen as Compose content and hands each value from
 * FeedbackViewModel.liveData to a fresh TaggedLambda holding this fragment and the number 25.
 */
package com.valtavo.presentation.features.home.feedback

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.valtavo.data.repositories.TaggedLambda
import feedback.FeedbackContent
import app.feedback.FeedbackViewModel
import fragment.BaseViewModelFragment
import util.LiveDataUtils

class FeedbackFragment : BaseViewModelFragment<FeedbackViewModel>() {

    /**
     * Always answers true to the base class's isDeleteFragment query for this screen.
     */
    override fun isDeleteFragment(): Boolean = true

    override fun registerWithActivity() {
        super.registerWithActivity()
        // Scoped to this fragment's viewModelStore, so the same FeedbackViewModel is returned
        // until that store is cleared.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[FeedbackViewModel::class]
    }

    override fun createContent(composeView: ComposeView) {
        composeView.setContent {
            FeedbackContent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        LiveDataUtils.observe(this, viewModel.liveData) {
            viewModelEvent(it)
        }
    }

    private fun viewModelEvent(event: Any) = TaggedLambda(this, 25)(event)
}
