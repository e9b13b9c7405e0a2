package com.valtavo.presentation.features.home.premiumPropose

import androidx.lifecycle.ViewModelProvider
import composeui.ComposeHostView
import dialog.BaseViewModelDialogFragment
import extensions.observeLiveData
import factory.ViewModelFactory
import javax.inject.Inject
import premium.PremiumProposeScreen
import app.premium.ServerZoneViewModel

/**
 * Dialog presenting PremiumProposeScreen, driven by a ServerZoneViewModel scoped to this fragment.
 */
class PremiumProposeFragment : BaseViewModelDialogFragment<ServerZoneViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so requireArguments runs only on first read, and throws then if no arguments were set.
     */
    val screenArguments = lazy { requireArguments() }

    override fun registerWithActivity() {
        super.registerWithActivity()
        _viewModel = ViewModelProvider(this, provideFactory()).get(ServerZoneViewModel::class.java)
    }

    override fun isDeleteFragment() = true

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(this, viewModel.state) {

        }
    }

    override fun createContent(composeView: ComposeHostView) {
        composeView.setContent {
            PremiumProposeScreen(viewModel)
        }
    }
}
