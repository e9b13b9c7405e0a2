/*
 * Hosts the VPN home screen and turns its view model's events into Android calls: the runtime
 * permission request, VPN consent through VpnService.prepare, starting the foreground
 * OneSVpnService, sending a disconnect, and navigation to the other home screens. Results of the
 * two system dialogs go to VpnFragmentResultListener, with one kind per launcher. onCreate gives
 * the view model a back reference to the fragment and starts its server, session, network and
 * analytics collections in the view model's scope, and onDestroy clears that reference. onStart
 * applies the current session state again each time the screen becomes visible.
 */
package com.valtavo.presentation.features.home.vpn

import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.ui3.BaseNavFragment
import app.xray.VpnConnectionController as ConnectionManager
import proxy.ProxyService as ViewModelFactory
import extensions.observeFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.valtavo.data.repositories.UsersMeRepository as ServiceLauncher
import app.vpn.presentation.VpnHomeViewModel
import app.vpn.presentation.VpnScreenContent
import app.vpn.presentation.observeLifecycleState
import app.vpn.presentation.VpnFragmentResultListener
import app.vpn.presentation.EventCollector
import app.vpn.presentation.ShowTorreRia
import app.vpn.presentation.ShowTorreRiaPromo
import app.vpn.presentation.OpenFeedback
import app.vpn.presentation.PopupReadyEvent
import app.vpn.presentation.OpenSettings
import app.vpn.presentation.OpenPcAndTv
import app.lambda.ActionHandler
import com.valtavo.onesvpn.R
import gate.ConnectGateError
import app.vpn.VpnActions
import app.vpn.service.SystemPermissionsService
import app.vpn.service.VpnDisconnectSender
import com.valtavo.onesvpn.services.OneSVpnService
import network.NetworkState
import session.VpnSessionState

class VpnFragment : BaseNavFragment<VpnHomeViewModel>() {

    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var serviceLauncher: ServiceLauncher

    /**
     * Both launchers are registered as fields because AndroidX requires registerForActivityResult
     * to be called before the fragment reaches CREATED, while launching them later is allowed.
     */
    val vpnPrepareLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), VpnFragmentResultListener(this, 0)::onActivityResult)

    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(RequestPermission(), VpnFragmentResultListener(this, 1)::onActivityResult)

    override fun attachToBaseActivity() {
        super.attachToBaseActivity()
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[VpnHomeViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeFlow(this, requireViewModel().events) { event ->
            when (event) {
                VpnActions.RequestPermission ->
                    permissionLauncher.launch((requireViewModel().appServicesProvider.settingsStore as SystemPermissionsService).permission)
                VpnActions.Prepare -> {
                    // prepare returns null once the user has already granted VPN consent, so the
                    // view model connects at once; otherwise the system consent dialog opens and
                    // its result reaches listener kind 0.
                    val prepareIntent = VpnService.prepare(requireContext())
                    if (prepareIntent != null) {
                        vpnPrepareLauncher.launch(prepareIntent)
                    } else {
                        val viewModel = requireViewModel()
                        // connect runs in the view model's scope, so it is not cancelled when the
                        // fragment's lifecycle ends.
                        viewModel.viewModelScope.launch { viewModel.connect() }
                    }
                }
                VpnActions.StartService ->
                    requireContext().startForegroundService(Intent(requireContext(), OneSVpnService::class.java))
                VpnActions.StopService -> VpnDisconnectSender(requireContext()).sendDisconnect(false)
                // The personal server: its page (with delete) when one is saved, else the promo card (which leads to the
                // import screen).
                ShowTorreRia -> navController.value.navigate(R.id.deleteFragment)
                ShowTorreRiaPromo -> requireViewModel().torreRiaPromoLiveData.value = true
                // Only the REJECTED gate error is routed here; other gate errors fall through to
                // the empty branch.
                ConnectGateError.REJECTED -> navController.value.navigate(R.id.vpnConnectRejectedFragment)
                OpenSettings -> navController.value.navigate(R.id.settingsFragment)
                OpenFeedback -> navController.value.navigate(R.id.feedbackFragment)
                OpenPcAndTv -> navController.value.navigate(R.id.pcAndTvFragment)
                // The popup that the home screen loaded (kept in the graph's holder) opens in its dialog.
                PopupReadyEvent -> navController.value.navigate(R.id.popupFragment)
                VpnActions.Share -> ActionHandler(this, 16)(event)
                else -> {}
            }
        }
    }

    override fun bindView(view: ComposeView) {
        view.setContent {
            VpnScreenContent(this@VpnFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are wired only once the view model has been created
        if (viewModel != null) {
            val vpnViewModel = requireViewModel()
            // The view model keeps this reference until onDestroy clears it, because the view
            // model can outlive the fragment.
            vpnViewModel.vpnFragment = this

            val observedLifecycle = lifecycle
            vpnViewModel.viewModelScope.launch {
                vpnViewModel.observeServers(observedLifecycle)
            }
            // The free plan's duration is set again on each session state while resumed.
            vpnViewModel.viewModelScope.launch { observeLifecycleState(vpnViewModel, observedLifecycle) }

            // Collection pauses whenever the fragment drops below RESUMED and restarts on resume.
            // Each value must be a NetworkState, and distinctUntilChanged drops repeats, so two
            // equal states in a row call updateNetworkStatus only once.
            vpnViewModel.appServicesProvider.configStore.stateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .map { it as NetworkState }
                .distinctUntilChanged()
                .onEach { vpnViewModel.updateNetworkStatus(it) }
                .launchIn(vpnViewModel.viewModelScope)

            // Uses the same RESUMED gating and duplicate filtering, and each distinct value goes
            // to a new EventCollector of kind 0.
            vpnViewModel.appServicesProvider.analytics.stateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .onEach { EventCollector(0, logger, this@VpnFragment).emit(it) }
                .launchIn(vpnViewModel.viewModelScope)
        }
    }

    /** The view's lifecycle owner, or null while the fragment has no view. */
    val viewLifecycleOwnerOrNull get() = viewLifecycleOwnerLiveData.value

    /** Shows a session state on the screen (EventCollector kind 0). */
    fun renderSessionState(state: VpnSessionState) = requireViewModel().handleVpnSessionState(state)

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the guard in onCreate, so a fragment whose view model was never created has no
        // reference to clear.
        if (viewModel != null) {
            requireViewModel().vpnFragment = null
        }
    }

    override fun onStart() {
        super.onStart()
        if (viewModel != null) {
            requireViewModel().run {
                logger.log(logTag, "checkVpnSessionState", null)
                // onStart runs before onResume, so the current session state is shown before the
                // RESUMED-gated collections start again.
                handleVpnSessionState(getSessionState())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Another screen reports the watch-ad choice by setting a fragment result under this key.
        // A later registration with the same key replaces this listener.
        setFragmentResultListener("LISTEN_KEY_WATCH_AD") { _, bundle ->
            requireViewModel().onWatchAdFromDialog(bundle)
        }
    }
}
