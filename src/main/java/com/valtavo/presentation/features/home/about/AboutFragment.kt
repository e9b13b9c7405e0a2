package com.valtavo.presentation.features.home.about

import about.AboutContent
import app.about.AboutViewModel
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import di.ViewModelFactory
import javax.inject.Inject
import app.ui3.BaseNavFragment
import util.LiveDataUtils

class AboutFragment : BaseNavFragment<AboutViewModel>() {

    @Inject
    lateinit var viewModelFactory2: ViewModelFactory

    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        // ViewModelProvider returns the AboutViewModel already held in this fragment's
        // viewModelStore, so its state survives configuration changes instead of being recreated.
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
        // Every event from liveData is handed to the base class's viewModelEvent.
        LiveDataUtils.observe(this@AboutFragment, (viewModel as AboutViewModel).liveData) {
            viewModelEvent(it)
        }
    }

}
