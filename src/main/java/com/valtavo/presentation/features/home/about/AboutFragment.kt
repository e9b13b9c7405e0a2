/*
 * Shows the about screen as Compose content and forwards every event from its AboutViewModel to a
 * TaggedLambda. attachToBaseActivity obtains the view model, bindView sets the content, and
 * observeViewModel subscribes to events, so the view model must be assigned before observing
 * begins.
 */
package com.valtavo.presentation.features.home.about

import about.AboutContent
import app.about.AboutViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.valtavo.data.repositories.TaggedLambda
import di.ViewModelFactory
import javax.inject.Inject
import proxy.ProxyService
import app.ui3.BaseNavFragment
import util.LiveDataUtils

class AboutFragment : BaseNavFragment<AboutViewModel>() {

    @Inject
    lateinit var viewModelFactory2: ViewModelFactory

    lateinit var navigator: ProxyService

    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        // ViewModelProvider keyed by this fragment's viewModelStore returns the same
        // AboutViewModel on each lookup until that store is cleared.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[AboutViewModel::class]
    }

    override fun bindView(composeView: ComposeView) {
        composeView.setContent {
            AboutContent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every event from liveData is handed to viewModelEvent.
        LiveDataUtils.observe(this@AboutFragment, (viewModel as AboutViewModel).events) {
            viewModelEvent(it)
        }
    }

    private fun viewModelEvent(event: Any) = TaggedLambda(this, 21)(event)
}
