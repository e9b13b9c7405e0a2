/*
 * View model for the VPN home screen: it keeps the screen's state in StateData holders, exposes
 * each one as LiveData, and turns the screen's taps into VpnActions events. Every session state
 * from the analytics flow goes through handleVpnSessionState, which rebuilds the status, timer and
 * banner and then calls fetchLocation. On a fresh CONNECTED, fetchLocation starts the timer loop,
 * the location fetch and the connection registration, and enqueues the termination work.
 * Connecting runs as a chain of callbacks: onConnectClicked, then RequestPermission or Prepare,
 * then onPermissionResult, then onVpnPrepareResult, then connect. The screen must call
 * observeServers with its lifecycle and set vpnFragment before an ad can be shown.
 */
package app.vpn.presentation

import ads.interstitial.AdPlatform
import ads.interstitial.AdsInitializer
import ads.interstitial.InterstitialAdManager
import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import com.valtavo.presentation.features.home.vpn.VpnFragment
import app.ads.status.InitState.ConnectedState
import app.ads3.AdBannerState as AdListener
import app.base.BaseViewModel
import app.base.ToastMessage
import app.billing.BillingInitializer
import app.di.RepositoryHolder
import app.logging.Logger
import app.metrics.TimerState
import app.segments.SegmentManager as CountriesForUsingAllServerZoneManager
import app.session.AnalyticsTracker
import app.threading.ThreadFactoryProvider as ClockProvider
import app.vpn.VpnActions
import app.vpn.servers.DurationUpdater
import app.vpn.servers.HasTorreRiaUseCase
import app.vpn.servers.RegionLambdaOne as SelectedVpnZoneUseCase
import app.vpn.servers.RegisterVpnConnectionAction
import app.vpn.servers.ReviewEligibilityChecker
import app.vpn.servers.ServerLambdaSix as GetPopupUseCase
import app.vpn.servers.ServerLambdaThree as SaveTooltipUseCase
import app.vpn.servers.ServerRepository as VpnProtocolUseCase
import app.vpn.servers.ServerSelector2
import app.vpn.servers.ServerRepository as SessionFlowSource
import app.vpn.servers.TokenFetchLambda
import app.vpn.servers.TokenRefreshTask
import app.workers.AppWorkerEnqueuer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mapping.ServerItemMapper
import network.NetworkAvailable
import network.NetworkState
import protocol.ProtocolName
import result.Result
import session.VpnSessionState
import ui.icon.IconState
import user.User
import zone.ServerInfo

class VpnHomeViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    internal val getLastUsedVpnZoneServerUseCase: ServerSelector2,
    private val getSelectedVpnZoneFlowUseCase: SessionFlowSource,
    private val getSelectedVpnZoneUseCase: SelectedVpnZoneUseCase,
    internal val hasTorreRiaUseCase: HasTorreRiaUseCase,
    internal val shouldShowReviewUseCase: ReviewEligibilityChecker,
    internal val initRemoteConfigUseCase: TokenRefreshTask,
    private val getPopupUseCase: GetPopupUseCase,
    private val getVpnProtocolUseCase: VpnProtocolUseCase,
    internal val saveVpnProtocolUseCase: TokenFetchLambda,
    internal val saveTooltipUseCase: SaveTooltipUseCase,
    private val registerVpnConnectionUseCase: RegisterVpnConnectionAction,
    private val appWorkerEnqueuer: AppWorkerEnqueuer,
    private val adsService: AdsInitializer,
    internal val interstitialAdService: InterstitialAdManager,
    private val setVpnDurationUseCase: DurationUpdater,
    paywallFeatureAccessProvider: BillingInitializer,
    private val popupProvider: ClockProvider,
    private val vpnSessionStateHolder: AnalyticsTracker,
    private val countriesForUsingAllServerZoneManager: CountriesForUsingAllServerZoneManager
) : BaseViewModel(appServicesProvider, logger) {

    /**
     * The single running location fetch. fetchLocation and updateVpnLocation both cancel it before
     * launching a new one, so an older fetch cannot overwrite a newer result.
     */
    private var fetchLocationJob: Job? = null
    /**
     * The TimerLoop coroutine. It starts on each fresh CONNECTED, and any previous one is
     * cancelled first. It is cancelled again on DISCONNECTED.
     */
    private var timerJob: Job? = null
    /**
     * The session state fetchLocation last acted on. It starts as null, so the first call always
     * goes ahead. Every state is recorded here, including CONNECTING and DISCONNECTING, which do
     * nothing else.
     */
    private var lastSessionState: VpnSessionState? = null
    /**
     * Set from outside. onWatchAdFromDialog returns without showing anything while this is null or
     * has no activity.
     */
    var vpnFragment: VpnFragment? = null

    /**
     * These starting values come from the session state at construction. The init observers
     * replace them once the flows emit.
     */
    private val sessionStateData = StateData(SessionUiMapper.sessionState(getSessionState()))
    private val locationStateData = StateData<LocationState>(LocationState.Idle)
    /**
     * Stays an empty flag and name until observeServers finds a selected zone.
     */
    private val connectionInfoData = StateData(SelectedServerState("", ""))
    internal val zoneNameData = StateData(SelectedProtocolState(""))
    /**
     * Null unless the session is CONNECTED on a plan with limited duration (see getTimerState).
     */
    internal val timerStateData = StateData(getTimerState())
    internal val adBannerStateData = StateData(getAdBannerState())

    /**
     * These four values build the first status. handleVpnSessionState later copies it, changing
     * zoneName, statusColor and isConnected, so iconState keeps this drawable.
     */
    private val zoneName = getString(SessionUiMapper.zoneName(getSessionState()))
    private val iconState = IconState(app.vpn.R.drawable.server_icon)
    private val isConnectedFlag = SessionUiMapper.isConnected(getSessionState())
    private val statusColor = SessionUiMapper.statusColor(getSessionState())
    private val vpnStatusState = VpnStatusState(
        zoneName = zoneName,
        iconState = iconState,
        statusColor = statusColor,
        isConnected = isConnectedFlag
    )

    private val vpnStatusData = StateData(vpnStatusState)

    private val isConnectingData = StateData(false)
    private val isLoadingData = StateData(false)
    /**
     * Unlike the other holders it is internal, so other code in the module can set it.
     */
    internal val isReviewShownData = StateData(false)

    init {
        // All observers start in the view model scope and are cancelled when it is cleared: the
        // review check, the session state, the connection failures the session reports, the
        // users/me check, the popup and remote config, and the ads state (the banner).
        viewModelScope.launch(block = ReviewRequirementLambda(this@VpnHomeViewModel))
        // Each emitted value is cast to VpnSessionState, and a value of any other type would throw
        // here. Each state rebuilds the screen through handleVpnSessionState.
        viewModelScope.launch { appServicesProvider.analytics.stateFlow.collect { handleVpnSessionState(it as VpnSessionState) } }
        viewModelScope.launch { observeUsersMeFlow(appServicesProvider.analytics, this@VpnHomeViewModel) }
        viewModelScope.launch { fetchUsersMeResult() }
        viewModelScope.launch { refreshSession() }
        viewModelScope.launch { adsService.initStateFlow.collect { ObserveAdsState(it, this@VpnHomeViewModel) } }
    }

    /**
     * Reads the selected zone and protocol, and returns silently if either is missing. The zone
     * name is matched case-insensitively, so "Roblox EU" and "ROBLOX" both match. observeServers
     * calls this on every zone emission. When VELVET is already the selected protocol nothing is
     * saved and no toast appears.
     */
    private suspend fun checkAndSwitchProtocolForRoblox() {
        logger.log(logTag, "checkAndSwitchProtocolForRoblox: checking protocol for Roblox")
        val selectedServer = getSelectedVpnZoneUseCase.repository.getSelectedVpnZone().getOrNull()
        val currentProtocol = getVpnProtocolUseCase.zoneRepository.getSelectedProtocol().getOrNull()
        if (selectedServer == null || currentProtocol == null) return

        if (selectedServer.load.zone.contains("roblox", ignoreCase = true)) {
            // Для серверов Roblox переключаем протокол на vless (Velvet), если он ещё не выбран
            if (currentProtocol != ProtocolName.VELVET) {
                logger.log(logTag, "checkAndSwitchProtocolForRoblox: switching to vless for Roblox")
                // The protocol is saved by its code. The label and toast change only on success,
                // while a failure is only logged and leaves the current label in place.
                saveVpnProtocolUseCase(ProtocolName.VELVET.code).fold(
                    onSuccess = {
                        logger.log(logTag, "checkAndSwitchProtocolForRoblox: protocol switched to vless")
                        zoneNameData.set(SelectedProtocolState(protocolLabel(ProtocolName.VELVET)))
                        showMessage { ToastMessage("Protocol changed to Velvet for Roblox compatibility", Toast.LENGTH_SHORT) }
                    },
                    onFailure = { logger.logError(logTag, "checkAndSwitchProtocolForRoblox: failed to switch protocol: $it") }
                )
            }
        }
    }

    /**
     * Both outcomes send VpnDurationSetEvent, so the event marks that the update finished, not
     * that it succeeded. The result is not otherwise inspected.
     */
    internal suspend fun applyVpnDuration() {
        when (val durationResult = setVpnDurationUseCase.updateDuration()) {
            is Result.Success -> {
                sendEvent(VpnDurationSetEvent)
            }

            is Result.Failure -> {
                sendEvent(VpnDurationSetEvent)
            }
        }
    }

    internal suspend fun loadPopup() {
        getPopupUseCase.repository.getPopup().mapAll(
            onSuccess = { popup ->
                // Only a popup with a text for this locale is kept and announced.
                if (popup?.localization() != null) {
                    // The popup is stored before the event is sent, so whatever handles
                    // PopupReadyEvent can already read it from popupProvider. A null popup, or one
                    // with no localization, is dropped without an event or a log line.
                    popupProvider.popup = popup
                    sendEvent(PopupReadyEvent)
                }
            },
            onFailure = { logger.log(logTag, "setupPopup: failure=$it") }
        )
    }

    fun fetchLocation() {
        // handleVpnSessionState calls this for every emission, so a repeated state is skipped
        // here. For example, CONNECTED followed by CONNECTED runs the branch below once, which
        // avoids a second timer, fetch, registration and enqueued work.
        if (getSessionState() == lastSessionState) {
            logger.log(logTag, "fetchLocation: location was already fetched for state - ${getSessionState()}")
            return
        }

        lastSessionState = getSessionState()
        // This reads the state again from analytics rather than taking the emitted value, so the
        // branch follows the current session state.
        when (getSessionState()) {
            VpnSessionState.CONNECTING -> {}
            VpnSessionState.CONNECTED -> {
                timerJob?.cancel()
                timerJob = viewModelScope.launch {
                    TimerLoop(this@VpnHomeViewModel).invoke()
                }

                fetchLocationJob?.cancel()
                fetchLocationJob = viewModelScope.launch {
                    fetchVpnLocation()
                }
                // This job is not kept, so it cannot be cancelled here and runs until the view
                // model scope ends: a premium user's connection is registered.
                viewModelScope.launch {
                    registerVpnConnectionUseCase()
                }

                // Enqueued on every transition into CONNECTED, after the timer and fetch have been
                // launched.
                appWorkerEnqueuer.delayedVpnTerminationWork.enqueue()
            }

            VpnSessionState.DISCONNECTED -> {
                timerJob?.cancel()
                // Clears the shown location so a stale server location does not stay visible after
                // disconnecting.
                locationStateData.set(LocationState.Idle)
            }

            VpnSessionState.DISCONNECTING -> {}

            else -> {}
        }
    }

    /**
     * A banner is offered only when the user lacks unlimited duration and the ads initializer is
     * in ConnectedState. Otherwise this returns null and the screen shows no banner. The ad unit
     * id is chosen by the current platform.
     */
    fun getAdBannerState(): AdListener? {
        return if (appServicesProvider.billing.hasUnlimitedDuration().not() && adsService.initState is ConnectedState) {
            logger.log(logTag, "getAdBannerState: can show banner")
            val adPlatform = adsService.currentPlatform
            return AdListener(
                adPlatform = adPlatform, adUnitId = when (adPlatform) {
                    AdPlatform.AdMobPlatform -> {
                        "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                    }

                    AdPlatform.CasPlatform -> {
                        "YOUR_APP_ID"
                    }

                    AdPlatform.VunglePlatform -> {
                        "YOUR_PLACEMENT_ID"
                    }

                    AdPlatform.NoPlatform -> {
                        ""
                    }
                })
        } else {
            logger.log(logTag, "getAdBannerState: can not show banner, freeFromBannerAd - ${appServicesProvider.billing.hasUnlimitedDuration()}, canRequestAds - ${adsService.initState}")
            null
        }
    }

    fun getSessionState(): VpnSessionState {
        return appServicesProvider.analytics.state
    }

    /**
     * The remaining time is the duration minus the time spent since the connection started,
     * clamped at zero. For example, a 3,600,000 ms duration with 1,000,000 ms spent gives
     * TimerState(2,600,000), and 4,000,000 ms spent gives TimerState(0), never a negative value.
     * Unlimited plans and states other than CONNECTED get null.
     */
    fun getTimerState(): TimerState? {
        return when (getSessionState()) {
            VpnSessionState.CONNECTED -> {
                if (appServicesProvider.billing.hasUnlimitedDuration()) {
                    logger.log(logTag, "getTimerState: no timer required, unlimited vpn duration")
                    null
                } else {
                    val currentTime = System.currentTimeMillis()
                    val connectionTime = appServicesProvider.analytics.connectionStartTime
                    val duration = appServicesProvider.billing.vpnDurationMillis()
                    val spentTime = currentTime - connectionTime
                    val remainingTime = if (spentTime > duration) 0L else duration - spentTime
                    logger.log(logTag, "getTimerState:\ncurrentTime - $currentTime\nconnectionTime - $connectionTime\nduration - $duration\nspentTime - $spentTime\nremainingTime - $remainingTime")
                    TimerState(remainingTime)
                }
            }

            else -> {
                logger.log(logTag, "getTimerState: no timer required, vpn session state - ${getSessionState()}")
                null
            }
        }
    }

    /**
     * The status and session LiveData use the sessionState argument. The timer, banner and
     * fetchLocation instead read analytics.state through getSessionState, so these read the
     * current state rather than the emitted one.
     */
    fun handleVpnSessionState(sessionState: VpnSessionState) {
        logger.log(logTag, "handleVpnSessionState: sessionState=$sessionState")

        // The new status is a copy of the current one, so fields not listed here, such as
        // iconState, carry over.
        val current = vpnStatusData.value
        val zone = getString(SessionUiMapper.zoneName(sessionState))
        val connected = SessionUiMapper.isConnected(sessionState)
        val color = SessionUiMapper.statusColor(sessionState)

        vpnStatusData.set(
            current.copy(
                zoneName = zone,
                statusColor = color,
                isConnected = connected
            )
        )

        sessionStateData.set(SessionUiMapper.sessionState(sessionState))
        timerStateData.set(getTimerState())
        adBannerStateData.set(getAdBannerState())
        // This runs last, after the LiveData updates, and starts or stops the connected-only work
        // for the new state.
        fetchLocation()
    }

    fun onTorreRiaClicked() {
        logger.log(logTag, "onTorreRiaClicked")
        viewModelScope.launch {
            resolveTorreRia()
        }
    }

    /**
     * The main button: a disconnected session starts connecting (the notification permission is
     * asked first where Android has one), any other state disconnects.
     */
    fun onConnectClicked() {
        logger.log(logTag, "onConnectClicked: sessionState=${getSessionState()}")
        if (getSessionState() != VpnSessionState.DISCONNECTED) {
            disconnect()
        } else if (appServicesProvider.settingsStore.notificationPermissions.isEmpty()) {
            sendEvent(VpnActions.Prepare)
        } else {
            sendEvent(VpnActions.RequestPermission)
        }
    }

    /** The notification permission was answered; connecting goes on either way. */
    fun onPermissionResult(isGranted: Boolean) {
        logger.log(logTag, "onNotificationPermissionAction: isGranted=$isGranted")
        sendEvent(VpnActions.Prepare)
    }

    /** The system's VPN consent dialog closed: only an accepted one connects. */
    fun onVpnPrepareResult(result: ActivityResult) {
        logger.log(logTag, "onVpnPrepareResult: resultCode=${result.resultCode}")
        // Any other result code, such as a dismissed dialog, sends nothing, so the session stays
        // disconnected.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModelScope.launch { connect() }
        }
    }

    /**
     * The VPN consent is given: the VPN service is started, which connects to the selected server
     * (the free plan's duration is set by observeLifecycleState while the screen is resumed).
     */
    suspend fun connect() {
        logger.log(logTag, "connect")
        // This only sends the event. The service start and the resulting session states reach the
        // screen later through the analytics flow.
        sendEvent(VpnActions.StartService)
    }

    fun disconnect() {
        logger.log(logTag, "disconnect")
        sendEvent(VpnActions.StopService)
    }

    internal fun onConnectionFailed(message: String) {
        logger.log(logTag, "onConnectionFailed: message=$message")
        // A long toast, so the failure message stays on screen longer than the short Roblox
        // notice.
        showMessage { ToastMessage(message, Toast.LENGTH_LONG) }
    }

    /** The network came back or went away; only a regained network refreshes the location. */
    fun updateNetworkStatus(state: NetworkState) = ObserveNetworkConnection(state == NetworkAvailable, this)

    /** The location is fetched again, when the VPN is connected. */
    fun updateVpnLocation() {
        // In any other state the request is ignored. The next CONNECTED starts a fetch through
        // fetchLocation anyway.
        if (getSessionState() == VpnSessionState.CONNECTED) {
            fetchLocationJob?.cancel()
            fetchLocationJob = viewModelScope.launch { fetchVpnLocation() }
        }
    }

    /** Shows where the connected server is: its country's flag and its city (or country). */
    internal fun loadSelectedLocations(serverInfo: ServerInfo) {
        val location = serverInfo.serverCandidateInfo.location
        // A blank city, whether empty or only spaces, falls back to the country name. The flag is
        // always derived from countryCode.
        val text = location.city.ifBlank { location.country }
        locationStateData.set(LocationState.Loaded(IpLocationState(ServerItemMapper.flagEmoji(location.countryCode), text)))
    }

    /**
     * Follows the zones and the selected zone while the screen is resumed: each change shows the
     * selected server and protocol, and a Roblox server switches to the protocol it needs.
     */
    suspend fun observeServers(lifecycle: Lifecycle) {
        // flowWithLifecycle stops collecting when the screen drops below RESUMED and starts again
        // when it returns, so updates are processed only while resumed. This function suspends for
        // as long as that collection runs.
        getSelectedVpnZoneFlowUseCase.zoneRepository.observeVpnZones()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collect {
                // The emitted zone list itself is not used. Each emission only triggers a fresh
                // read of the selected zone and protocol from the repositories.
                val zone = getSelectedVpnZoneUseCase.repository.getSelectedVpnZone().getOrNull()
                if (zone != null) {
                    connectionInfoData.set(SelectedServerState(ServerItemMapper.flagEmoji(zone.load.zoneCode), zone.load.zone))
                }
                getVpnProtocolUseCase.zoneRepository.getSelectedProtocol().getOrNull()?.let {
                    zoneNameData.set(SelectedProtocolState(protocolLabel(it)))
                }
                checkAndSwitchProtocolForRoblox()
            }
    }

    /**
     * Lowercases the enum name and capitalises its first letter, so VELVET becomes "Protocol -
     * Velvet".
     */
    internal fun protocolLabel(protocol: ProtocolName): String =
        "Protocol - " + protocol.name.lowercase().replaceFirstChar { it.uppercase() }

    /** "Watch an ad" in the premium proposal: the interstitial is shown over this screen. */
    fun onWatchAdFromDialog(bundle: Bundle) {
        logger.log(logTag, "onWatchAdFromDialog")
        // The activity is taken before launching, and without one nothing is shown. The ad result
        // is only logged.
        val activity = vpnFragment?.activity ?: return
        viewModelScope.launch {
            val result = interstitialAdService.showAd(activity, canWaitLoading = true, canReloadExpired = true, canWaitOnTimeout = true)
            logger.log(logTag, "onWatchAdFromDialog: result=$result")
        }
    }

    /**
     * Read straight from the cache store rather than from a StateData held by this view model.
     */
    val appStateLiveData: LiveData<User?>
        get() = appServicesProvider.cacheStore.currentUserLiveData

    val sessionStateLiveData: LiveData<VpnSessionState>
        get() = sessionStateData.liveData

    val locationStateLiveData: LiveData<LocationState>
        get() = locationStateData.liveData

    val connectionInfoLiveData: LiveData<SelectedServerState>
        get() = connectionInfoData.liveData

    val zoneNameLiveData: LiveData<SelectedProtocolState>
        get() = zoneNameData.liveData

    val timerStateLiveData: LiveData<TimerState?>
        get() = timerStateData.liveData

    val adBannerStateLiveData: LiveData<AdListener?>
        get() = adBannerStateData.liveData

    val vpnStatusLiveData: LiveData<VpnStatusState>
        get() = vpnStatusData.liveData

    val isConnectingLiveData: LiveData<Boolean>
        get() = isConnectingData.liveData

    val isLoadingLiveData: LiveData<Boolean>
        get() = isLoadingData.liveData

    // Тот же поток, что и isLoadingLiveData
    val loadingStateLiveData: LiveData<Boolean>
        get() = isLoadingLiveData

    val isReviewShownLiveData: LiveData<Boolean>
        get() = isReviewShownData.liveData

    // The drawer's two entry flags (its account card; its About and personal-server delete entries): the project
    // sets them nowhere, so they stay on.
    val accountEntryLiveData: LiveData<Boolean> = StateData(true).liveData
    val moreEntriesLiveData: LiveData<Boolean> = StateData(true).liveData

    // Whether the personal-server promo card shows on the home screen: set on ShowTorreRiaPromo, cleared by its buttons.
    val torreRiaPromoLiveData = MutableLiveData(false)

    companion object {
        // A companion object property, so it is a single flag shared by every instance of this
        // view model, and it outlives any one of them for the life of the process.
        var hasShownFreeAccess = false
    }
}
