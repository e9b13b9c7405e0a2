/*
 * Hosts the profile screen, drawn by ProfileScreen over a SettingsViewModel obtained when the
 * fragment registers with its activity. It watches two streams of that view model: dialogLiveData
 * through the shared observeLiveData helper, and stateLiveData bound to the view's lifecycle.
 */
package com.valtavo.presentation.features.home.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ComposeView as ComposeHostView
import extensions.observeLiveData
import fragment.BaseViewModelFragment
import proxy.ProxyService
import androidx.lifecycle.Observer as FunctionObserver
import profile.ProfileScreen
import app.core.SettingsViewModel

class ProfileFragment : BaseViewModelFragment<SettingsViewModel>() {
    lateinit var navigator: ProxyService

    override fun registerWithActivity() {
        super.registerWithActivity()
        _viewModel = ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(this, viewModel.dialogLiveData) {

        }
    }

    override fun createContent(composeView: ComposeHostView) {
        composeView.setContent { ProfileScreen(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, this observer is removed when the view is destroyed, so
        // recreating the view from the back stack does not add a second observer.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver {

            },
        )
    }
}
