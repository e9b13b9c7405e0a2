/*
 * Shows the delete screen as Compose content and passes each value emitted by
 * DeleteViewModel.liveData to a TaggedLambda built with this fragment and the number 23.
 */
package com.valtavo.presentation.features.home.delete

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.valtavo.data.repositories.TaggedLambda
import delete.DeleteContent
import delete.DeleteViewModel
import fragment.BaseViewModelFragment
import util.LiveDataUtils

class DeleteFragment :
    BaseViewModelFragment<DeleteViewModel>() {

    override fun registerWithActivity() {
        super.registerWithActivity()
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[DeleteViewModel::class]
    }

    override fun createContent(composeView: ComposeView) {
        composeView.setContent {
            DeleteContent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Reads viewModel, so registerWithActivity must have assigned it before this observer is
        // set up.
        LiveDataUtils.observe(this, viewModel.liveData) {
            viewModelEvent(it)
        }
    }

    /**
     * A new TaggedLambda is built for each event and invoked with it at once.
     */
    private fun viewModelEvent(event: Any) = TaggedLambda(this, 23)(event)
}
