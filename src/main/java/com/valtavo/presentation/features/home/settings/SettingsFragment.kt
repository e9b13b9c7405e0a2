/*
 * Backs the settings screen. attachToBaseActivity builds the SettingsViewModel, bindView passes
 * the fragment to SettingsScreenContent as its Compose content, and observeViewModel collects the
 * view model's events after the base class's own observers. Each onResume writes the current
 * locale into the view model's state and then asks its locale observer to sync.
 */
package com.valtavo.presentation.features.home.settings

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.ui3.BaseNavFragment
import proxy.ProxyService as ViewModelFactory
import extensions.observeFlow
import javax.inject.Inject
import settings.SettingsScreenContent
import settings.SettingsViewModel

class SettingsFragment : BaseNavFragment<SettingsViewModel>() {

    @Inject
    lateinit var navigator: ViewModelFactory

    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        // Keyed to this fragment's viewModelStore, so the same instance comes back for as long as
        // that store is kept.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[SettingsViewModel::class.java]
    }

    override fun bindView(view: ComposeView) {
        view.setContent {
            SettingsScreenContent(this@SettingsFragment)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeFlow(this, requireViewModel().events) {
            when (it) {


                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireViewModel().run {
            logger.log(logTag, "updateLocale", null)
            // The locale is read again on every resume, so a locale changed while this screen was
            // paused shows when it returns.
            state.value = state.value.copy(locale = SettingsViewModel.currentLocale())
            localeObserver.syncLocale()
        }
    }

}
