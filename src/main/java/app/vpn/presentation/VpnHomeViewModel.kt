package app.vpn.presentation

import ads.interstitial.AdPlatform
import ads.interstitial.AdsInitializer
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.valtavo.presentation.features.home.vpn.VpnFragment
import app.ads.status.InitState.ConnectedState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.VpnSessionState

class VpnHomeViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val getLastUsedVpnZoneServerUseCase: ServerSelector2,
    private val getSelectedVpnZoneFlowUseCase: SessionFlowSource,
    private val getSelectedVpnZoneUseCase: SelectedVpnZoneUseCase,
    private val hasTorreRiaUseCase: HasTorreRiaUseCase,
    private val shouldShowReviewUseCase: ReviewEligibilityChecker,
    private val initRemoteConfigUseCase: TokenRefreshTask,
    private val getPopupUseCase: GetPopupUseCase,
    private val getVpnProtocolUseCase: VpnProtocolUseCase,
    private val saveVpnProtocolUseCase: TokenFetchLambda,
    private val saveTooltipUseCase: SaveTooltipUseCase,
    private val registerVpnConnectionUseCase: RegisterVpnConnectionAction,
    private val appWorkerEnqueuer: AppWorkerEnqueuer,
    private val adsService: AdsInitializer,
    private val interstitialAdService: InterstitialAdManager,
    private val setVpnDurationUseCase: DurationUpdater,
    paywallFeatureAccessProvider: BillingInitializer,
    private val popupProvider: ClockProvider,
    private val vpnSessionStateHolder: AnalyticsTracker,
    private val countriesForUsingAllServerZoneManager: CountriesForUsingAllServerZoneManager
) : BaseViewModel(appServicesProvider, logger) {

    private var fetchLocationJob: Job? = null
    private var timerJob: Job? = null
    private var lastSessionState: VpnSessionState? = null
    var vpnFragment: VpnFragment? = null

    /**
     * These initial values read the session state once, while the view model is being built; later
     * changes arrive through handleVpnSessionState.
     */
    private val sessionStateData = StateData(SessionUiMapper.sessionState(getSessionState()))
    private val locationStateData = StateData<LocationState>(LocationState.Idle)
    private val connectionInfoData = StateData(SelectedServerState("", ""))
    private val zoneNameData = StateData(SelectedProtocolState(""))
    private val timerStateData = StateData(getTimerState())
    private val adBannerStateData = StateData(getAdBannerState())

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
    private val isReviewShownData = StateData(false)

    init {
        // All four observers start in the view model scope and are cancelled when it is cleared.
        viewModelScope.launch { ReviewRequirementLambda(this@VpnHomeViewModel).invoke() }
        viewModelScope.launch { SessionStateCollector(this@VpnHomeViewModel, appServicesProvider, logger).invoke() }
        viewModelScope.launch { observeAppState(appServicesProvider, this@VpnHomeViewModel) }
        viewModelScope.launch { observeVpnStatus(this@VpnHomeViewModel) }
    }

    private suspend fun checkAndSwitchProtocolForRoblox() {
        logger.log(logTag, "checkAndSwitchProtocolForRoblox: checking protocol for Roblox")
        val selectedServer = getSelectedVpnZoneUseCase.repository.selectServer().getOrNull()
        val currentProtocol = getVpnProtocolUseCase.repository.getProtocol().getOrNull()
        // Nothing happens when the server or the protocol cannot be read.
        if (selectedServer == null || currentProtocol == null) return

        // The server name is matched without regard to case.
        if (selectedServer.info.name.contains("roblox", ignoreCase = true)) {
            // Для серверов Roblox переключаем протокол на vless, если он ещё не выбран
            if (currentProtocol.protocolName != "xray_vless") {
                logger.log(logTag, "checkAndSwitchProtocolForRoblox: switching to vless for Roblox")
                saveVpnProtocolUseCase("xray_vless").fold(
                    onSuccess = { emit(XrayService) },
                    onFailure = { emit(CheckUseCase) }
                )
            }
        }
    }

    private suspend fun applyVpnDuration() {
        // The same event is emitted on both success and failure, so observers learn that the
        // update finished but not whether it worked.
        when (val durationResult = setVpnDurationUseCase.updateDuration()) {
            is Success -> {
                emit(VpnDurationSetEvent)
            }

            is Failure -> {
                emit(VpnDurationSetEvent)
            }
        }
    }

    private suspend fun loadPopup() {
        getPopupUseCase.repository.load().fold(
            onSuccess = { emit(XrayService) },
            onFailure = { emit(CheckUseCase) }
        )
    }

    fun fetchLocation() {
        // A repeated call with an unchanged session state returns here, so the timer and location
        // loops are not restarted and the worker is not enqueued again.
        if (getSessionState() == lastSessionState) {
            logger.log(logTag, "fetchLocation: location was already fetched for state - ${getSessionState()}")
            return
        }

        // The state is recorded before the branch, so even states that do nothing here still count
        // as handled.
        lastSessionState = getSessionState()
        when (getSessionState()) {
            VpnSessionState.CONNECTING -> {}
            VpnSessionState.CONNECTED -> {
                // Any previous timer loop is cancelled before a new one starts, so at most one
                // timer runs at a time.
                timerJob?.cancel()
                timerJob = viewModelScope.launch {
                    TimerLoop(this@VpnHomeViewModel).invoke()
                }

                // Any previous location loop is cancelled first, so at most one location loop runs
                // at a time.
                fetchLocationJob?.cancel()
                fetchLocationJob = viewModelScope.launch {
                    FetchLocationLoop(this@VpnHomeViewModel).invoke()
                }
                // This job is not kept, so it cannot be cancelled here and runs until the view
                // model scope ends.
                viewModelScope.launch {
                    ObserveZoneNameAction(this@VpnHomeViewModel).invoke()
                }

                appWorkerEnqueuer.enqueue()
            }

            VpnSessionState.DISCONNECTED -> {
                // The timer stops on disconnect, but the location job is left running; only the
                // displayed location is reset to Idle.
                timerJob?.cancel()
                locationStateData.set(LocationState.Idle)
            }

            VpnSessionState.DISCONNECTING -> {}

            else -> {}
        }
    }

    fun getAdBannerState(): AdListener? {
        // A banner is built only when the billing is not unlimited and the ads service reports it
        // can request ads; otherwise the state is null and no banner is shown.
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
     * A timer exists only while connected on a plan that is not unlimited; in every other case the
     * result is null.
     */
    fun getTimerState(): TimerState? {
        return when (getSessionState()) {
            VpnSessionState.CONNECTED -> {
                if (appServicesProvider.billing.hasUnlimitedDuration()) {
                    logger.log(logTag, "getTimerState: no timer required, unlimited vpn duration")
                    null
                } else {
                    // Remaining time is the plan duration minus the time since connecting, floored
                    // at zero. For example, with duration 3600000, connection at 1000000 and now
                    // 2800000, spent is 1800000 and remaining is 1800000; if spent exceeds
                    // duration, remaining is 0.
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

    fun handleVpnSessionState(sessionState: VpnSessionState) {
        logger.log(logTag, "handleVpnSessionState: sessionState=$sessionState")

        // The current status is copied, so its icon state is kept and only zone name, color and
        // connected flag change.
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

        // The session, timer and banner states are recomputed on every change; fetchLocation runs
        // last, and it returns early when the state has not changed.
        sessionStateData.set(SessionUiMapper.sessionState(sessionState))
        timerStateData.set(getTimerState())
        adBannerStateData.set(getAdBannerState())
        fetchLocation()
    }

    fun onTorreRiaClicked() {
        logger.log(logTag, "onTorreRiaClicked")
        viewModelScope.launch {
            OpenTorreRiaAction(this@VpnHomeViewModel).invoke()
        }
    }

    val appStateLiveData: LiveData<AppState>
        get() = appServices.cacheStore.appState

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

    companion object {
        /**
         * This flag is shared by all instances and lasts as long as the process does.
         */
        var hasShownFreeAccess = false
    }
}
