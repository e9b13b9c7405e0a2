/*
 * Shows the PC and TV screen as Compose content and hands each PcAndTvViewModel.liveData value to
 * a TaggedLambda created with this fragment and the number 28.
 */
package com.valtavo.presentation.features.home.pcAndTv

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.valtavo.data.repositories.TaggedLambda
import di.ViewModelFactory
import fragment.BaseViewModelFragment
import javax.inject.Inject
import pcandtv.PcAndTvContent
import pcandtv.PcAndTvViewModel
import proxy.ProxyService
import util.LiveDataUtils

class PcAndTvFragment : BaseViewModelFragment<PcAndTvViewModel>() {

    @Inject
    lateinit var viewModelFactory3: ViewModelFactory

    lateinit var navigator: ProxyService

    /**
     * Always answers true to the base class's isDeleteFragment query for this screen.
     */
    override fun isDeleteFragment(): Boolean {
        return true
    }

    override fun registerWithActivity() {
        super.registerWithActivity()
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[PcAndTvViewModel::class]
    }

    override fun createContent(composeView: ComposeView) {
        composeView.setContent {
            PcAndTvContent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Depends on registerWithActivity having assigned viewModel before observing starts; each
        // emitted value goes straight to viewModelEvent.
        LiveDataUtils.observe(this, viewModel.liveData) {
            viewModelEvent(it)
        }
    }

    /**
     * Builds a new TaggedLambda for every event and invokes it with that event.
     */
    private fun viewModelEvent(event: Any) = TaggedLambda(this, 28)(event)
}
