/*
 * Shows the server list sheet over a VpnServersViewModel fetched in registerWithActivity, and asks
 * that view model to refresh its filtered servers whenever its subscription status provider emits
 * a new status.
 */
package com.valtavo.presentation.features.home.serverList

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.platform.ComposeView as ComposeHostView
import extensions.observeLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.valtavo.data.repositories.UsersMeRepository as SegmentApi
import app.server.ServerListContent
import composition.ComposeSession
import app.server.VpnServersViewModel
import fragment.BaseViewModelFragment as BaseSheetFragment

class ServerListFragment : BaseSheetFragment<VpnServersViewModel>() {

    @JvmField
    @Inject
    var serverRepository: SegmentApi? = null

    val screenArguments = lazy { requireArguments() }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(this, viewModel.uiState) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps onCreate from reading viewModel before _viewModel is set; in that case
        // no status subscription is made.
        if (_viewModel != null) {
            // distinctUntilChanged sits after the lifecycle gate, so it keeps the last status
            // across pauses, and an unchanged status emitted again on resume does not trigger
            // another refresh. The job runs in viewModelScope and stops when this lifecycle is
            // destroyed or the view model is cleared.
            val serversViewModel = viewModel
            // Reacts to repository updates only while the screen is resumed
            serversViewModel.subscriptionStatusProvider.statusFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .onEach { serversViewModel.refreshFilteredServers() }
                .launchIn(serversViewModel.viewModelScope)
        }
    }

    override fun registerWithActivity() {
        super.registerWithActivity()
        _viewModel = ViewModelProvider(this, viewModelFactory).get(VpnServersViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (_viewModel != null) {
            viewModel
        }
    }

    override fun isDeleteFragment() = true

    override fun createContent(composeView: ComposeHostView) {
        composeView.setContent { ServerListContent(this, 1)(ComposeSession(currentComposer), 0) }
    }

}
