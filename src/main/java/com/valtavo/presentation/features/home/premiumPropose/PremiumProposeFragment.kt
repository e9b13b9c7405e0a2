/*
 * Shows a premium offer dialog drawn by PremiumProposeScreen over a ServerZoneViewModel, which is
 * fetched from a ViewModelProvider when the fragment registers with its activity. Values posted to
 * the view model's liveData go to a StorageFactory handler built with this fragment.
 */
package com.valtavo.presentation.features.home.premiumPropose

import androidx.compose.ui.platform.ComposeView as ComposeHostView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import fragment.BaseViewModelFragment as BaseViewModelDialogFragment
import extensions.observeLiveData
import proxy.ProxyService
import premium.PremiumProposeScreen
import app.premium.ServerZoneViewModel
import app.torreria.StorageFactory

class PremiumProposeFragment : BaseViewModelDialogFragment<ServerZoneViewModel>() {

    lateinit var navigator: ProxyService

    val navController = lazy { findNavController() }

    /**
     * Reading .value throws IllegalStateException when the fragment was opened without arguments.
     */
    val screenArguments = lazy { requireArguments() }

    override fun registerWithActivity() {
        super.registerWithActivity()
        // A ViewModelProvider scoped to this fragment returns the same instance after a
        // configuration change, so screen state survives recreation.
        _viewModel = ViewModelProvider(this, viewModelFactory).get(ServerZoneViewModel::class.java)
    }

    override fun isDeleteFragment() = true

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(this, viewModel.uiState) {

        }
        observeLiveData(this, viewModel.liveData) { StorageFactory(this, 9)(it) }
    }

    override fun createContent(composeView: ComposeHostView) {
        composeView.setContent {
            PremiumProposeScreen(viewModel)
        }
    }
}
