package com.valtavo.presentation.features.home.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import composeui.ComposeHostView
import extensions.observeLiveData
import factory.ViewModelFactory
import fragment.BaseViewModelFragment
import javax.inject.Inject
import app.core.FunctionObserver
import profile.ProfileScreen
import app.core.SettingsViewModel

/**
 * Regular fragment, not a dialog, showing ProfileScreen with a SettingsViewModel.
 */
class ProfileFragment : BaseViewModelFragment<SettingsViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun registerWithActivity() {
        super.registerWithActivity()
        _viewModel = ViewModelProvider(this, provideFactory()).get(SettingsViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(this, viewModel.state) {

        }
    }

    override fun createContent(composeView: ComposeHostView) {
        composeView.setContent { ProfileScreen(viewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed and a recreated view does not stack a second one.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver {

            },
        )
    }
}
