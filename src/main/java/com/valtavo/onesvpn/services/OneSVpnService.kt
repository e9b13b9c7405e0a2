/*
 * Runs the app's VPN as a foreground Android service. onCreate shows a placeholder notification,
 * fills the lateinit collaborators from ComponentHolder and listens for a private disconnect
 * broadcast. Each onStartCommand shows the connecting notification and launches VpnConnectJob on
 * serviceScope. Teardown goes through launchConnection, which cancels that job, waits for
 * appEvents.disconnect, may record a timeout disconnection, then releases network tracking and
 * stops the service. shouldConnect is a gate that passes most cases through exemptions and rolls a
 * random number against a remote percentage only for the Velvet protocol inside the listed
 * countries.
 */
package com.valtavo.onesvpn.services

import ads.interstitial.InterstitialAdManager
import app.analytics.AnalyticsLogger
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.VpnService
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.valtavo.data.repositories.SegmentStorage
import com.valtavo.onesvpn.R
import app.xray.VpnConnectionController
import gate.ConnectGateError
import injection.ComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import network.VpnNetworkCallback
import services.AppNotificationService as ProxyService
import app.billing.BillingInitializer
import protocol.ProtocolName as VpnProtocol
import receivers.RegisterConnectionContinuation
import serviceevents.ServiceEvents
import result.Failure
import result.Result
import result.Success
import zone.ServerInfo
import settings.AdRequestSettings
import settings.AdUnitSettings
import app.session.AnalyticsTracker
import app.vpn.servers.ConnectionTimestampLambda
import app.vpn.servers.RegionLambdaFour
import app.vpn.servers.ServerSelector
import app.vpn.work.ContextBundle
import app.vpn.service.ConnectivityServiceProvider
import app.vpn.service.VpnConnectJob
import com.valtavo.data.repositories.VpnZoneRepository

class OneSVpnService : VpnService() {

    /**
     * Every lateinit field below is assigned in onCreate, and configStore is built there from the
     * zone repository; reading one before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appTitle: String
    lateinit var logger: Logger
    lateinit var appEvents: VpnConnectionController
    lateinit var appNotificationService: ProxyService
    lateinit var appWorkerEnqueuer: ContextBundle
    lateinit var paywallFeatureAccessProvider: BillingInitializer
    lateinit var settingsRepository: ServerSelector
    lateinit var configStore: RegionLambdaFour
    lateinit var saveSuccessfulVpnTimeoutDisconnectionUseCase: ConnectionTimestampLambda
    lateinit var analytics: AnalyticsLogger
    lateinit var timeProvider: AnalyticsTracker
    lateinit var remoteConfigRepository: AdUnitSettings
    lateinit var ipRepository: AdRequestSettings
    lateinit var segmentRepository: SegmentStorage
    lateinit var userSession: InterstitialAdManager

    val logTag = "OneSVpnService"
    /**
     * serviceJob is a SupervisorJob, so one failing child coroutine doesn't cancel the others.
     * onDestroy cancels it, which ends every coroutine still running in serviceScope.
     */
    private val serviceJob: Job
    val serviceScope: CoroutineScope
    val connectivityManager by lazy { ConnectivityServiceProvider(this, 0)() as ConnectivityManager }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    var stateHolder: ServerInfo? = null
    private val disconnectReceiver = RegisterConnectionContinuation(this)
    val networkCallback by lazy { ConnectivityServiceProvider(this, 1)() as VpnNetworkCallback }

    /** The device's own (non-VPN) networks with internet, which the tunnel runs over. */
    val networkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
    }

    /**
     * Holds the coroutine started by onStartCommand so that launchConnection can cancel it before
     * disconnecting.
     */
    var connectJob: Job? = null
    val events = ServiceEvents()

    /**
     * Tears the tunnel down in two coroutines. The second joins the disconnect job, so the timeout
     * record, release and stopSelf run only after appEvents.disconnect has returned.
     * isTimeoutDisconnect only decides whether the timeout record is saved.
     */
    fun launchConnection(isTimeoutDisconnect: Boolean) {
        // Cancelling first keeps a connect that is still running from carrying on alongside the
        // disconnect.
        connectJob?.cancel()
        connectJob = null
        val disconnectJob = serviceScope.launch { appEvents.disconnect() }
        serviceScope.launch {
            disconnectJob.join()
            saveSuccessfulTimeoutDisconnectionIfNeeded(this@OneSVpnService, isTimeoutDisconnect)
            cleanupVpnResourcesAfterDisconnect(this@OneSVpnService)
        }
    }

    /** Cancels the free-plan timeout and stops following the network. */
    fun release() {
        appWorkerEnqueuer.delayedVpnTerminationWork.cancel()

        // unregisterNetworkCallback throws if the callback was never registered. The exception is
        // caught and logged, so cleanup still reaches stopForeground and stopSelf.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            logger.e(logTag, "Unregistering network callback failed", e)
        }
    }

    init {
        serviceJob = SupervisorJob()
        serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)
    }

    /**
     * Checks if VPN connection should be attempted based on probability logic.
     * If premium, outside the allowed region, with a confirmed segment or with a protocol other than Velvet,
     * allows connection without probability checks.
     * Otherwise, uses the configured success rate to determine if connection should proceed.
     */
    internal suspend fun shouldConnect(protocol: VpnProtocol?): Result<Unit> {
        // A true result here passes the gate at once, before any region, segment or remote-config
        // lookup.
        if (paywallFeatureAccessProvider.isBillingRequired()) {
            logger.i(logTag, "connect probability gate: premium пользователь — механизм не применяется")
            return Success(Unit)
        }

        /** 1. Регион. Вне зоны countriesForUsingAllServerAndr — механизм вообще не применяется:
         * пропускаем без проверки сегмента и протокола. */
        if (!isCountryAllowed()) {
            logger.i(logTag, "connect probability gate: пользователь вне зоны countriesForUsingAllServerAndr — механизм не применяется")
            return Success(Unit)
        }

        /** 2. Сегмент: назначен и подтверждён — как и для premium,
         * никакой вероятностной логики не применяем: пропускаем подключение без проверок. */
        if (isSegmentEligible()) {
            logger.i(logTag, "connect probability gate: сегмент назначен и подтверждён — механизм не применяется")
            return Success(Unit)
        }

        /** 3. Протокол: применяем механизм только для Velvet.
         * Для прочих протоколов возвращаемся пропуском подключения без дополнительных проверок. */
        if (protocol != VpnProtocol.VELVET) {
            logger.i(logTag, "connect probability gate: выбран протокол не Velvet (${protocol?.name ?: "null"}) — механизм не применяется")
            return Success(Unit)
        }

        // The exemption checks run in a fixed order, so the remote percentage is read only for
        // Velvet connects by users inside the country list who have no confirmed segment.
        val vpnConnectSuccessRatePercent = remoteConfigRepository.getVpnConnectSuccessRatePercentRu()

        /** 4. При каждом подключении разыгрывается случайное число 1..100:
         * если это число <= vpnConnectSuccessRatePercent, механизм пропускает подключение;
         * иначе — отказывает (возвращает Failure). */
        val randomRoll = (1..100).random()
        logger.i(logTag, "connect probability gate: сгенерированная вероятность = $randomRoll%, разрешенная вероятность = $vpnConnectSuccessRatePercent%")
        // With a rate of 70, rolls 1..70 pass and 71..100 are refused, so about 70% of attempts go
        // through. A rate of 0 or below always refuses, and 100 or above always passes.
        if (randomRoll <= vpnConnectSuccessRatePercent) {
            logger.i(logTag, "connect probability gate: тогда заходим")
            return Success(Unit)
        } else {
            logger.i(logTag, "connect probability gate: отказ — не заходим")
            // The home screen hears of the refusal and shows the connect-rejected screen.
            timeProvider.eventFlow.tryEmit(ConnectGateError.REJECTED)
            return Failure(ConnectGateError.REJECTED)
        }
    }

    /**
     * Проверяет, назначен ли пользователю сегмент и подтверждён ли он.
     */
    private suspend fun isSegmentEligible(): Boolean {
        // A failed lookup, a null result or a name that is blank after trimming all count as
        // having no segment.
        val segmentName = segmentRepository.getCurrentSegment().getOrNull()?.trim()
        if (segmentName.isNullOrEmpty()) return false
        // Returns true only when the pending-verification lookup succeeds with false. A true, null
        // or failed result gives false, so the gate goes on to its next check.
        return segmentRepository.isSegmentPendingVerification().getOrNull()?.not() ?: false
    }

    /**
     * Проверяет, находится ли регион пользователя в зоне countriesForUsingAllServerAndr.
     * Список стран (CSV ISO-кодов) берётся из ремоут-конфига и сравнивается
     * с кодом страны пользователя без учёта регистра.
     */
    private suspend fun isCountryAllowed(): Boolean {
        // The config value " RU, kz ,," becomes the set {"ru", "kz"}. An empty config gives an
        // empty set, so the user counts as outside the zone and the gate lets the connect through.
        val countries = remoteConfigRepository.getCountriesForAllServer()
            .split(",")
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .toSet()

        // Both sides are lowercased, so a detected code "RU" matches the entry "ru".
        val userCountry = ipRepository.detectCountryCode().lowercase()
        return userCountry in countries
    }

    /**
     * Builds the notification using only platform calls and resources, so it can run before any
     * lateinit field is set and when the app's own notification service fails.
     */
    private fun startFallbackNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager
        val channel = android.app.NotificationChannel(
            "vpn_service_fallback",
            getString(R.string.vpn_notification_title),
            android.app.NotificationManager.IMPORTANCE_LOW
        )
        channel.setShowBadge(false)
        // Creating a channel whose id already exists doesn't make a second channel, so calling
        // this on each fallback is repeatable.
        notificationManager.createNotificationChannel(channel)

        val notificationBuilder = NotificationCompat.Builder(this, "vpn_service_fallback")
        notificationBuilder.setContentTitle(getString(R.string.vpn_notification_title))
        notificationBuilder.setContentText("Connecting...")
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_app_icon)
        // FOREGROUND_SERVICE_IMMEDIATE asks for the notification to be shown at once rather than
        // after the platform's usual short delay.
        notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setSilent(true)

        val notification = notificationBuilder.build()

        // Id 1 is shared with startVpnConnectingNotification, so whichever of them runs last
        // replaces the notification on screen.
        startForeground(1, notification)
    }

    /**
     * Always returns null, so nothing can bind to this service; it is driven by start commands and
     * the disconnect broadcast.
     */
    override fun onBind(intent: Intent?): IBinder? = null


    override fun onCreate() {
        super.onCreate()
        // Puts the service in the foreground before the dependency lookups below run.
        startFallbackNotification()

        // Each provider result is cast to its field's type, and a mismatch throws
        // ClassCastException inside onCreate.
        val components = ComponentHolder.appComponent

        logger = components.loggerProvider.get()
        appEvents = components.workManagerProvider.get() as VpnConnectionController
        val zoneRepository = components.userRepositoryProvider.get() as VpnZoneRepository
        appNotificationService = components.reviewProvider.get() as ProxyService
        appWorkerEnqueuer = components.diagnosticsProvider.get() as ContextBundle
        paywallFeatureAccessProvider = components.repositoryProvider.get() as BillingInitializer
        settingsRepository = components.accountProvider.get() as ServerSelector
        configStore = RegionLambdaFour(zoneRepository)
        saveSuccessfulVpnTimeoutDisconnectionUseCase = components.adStateProvider.get() as ConnectionTimestampLambda
        analytics = components.vpnProvider.get()
        timeProvider = components.workerProvider.get() as AnalyticsTracker
        remoteConfigRepository = components.vpnStatusProvider.get() as AdUnitSettings
        ipRepository = components.connectionStateProvider.get() as AdRequestSettings
        segmentRepository = components.localeProvider.get() as SegmentStorage
        userSession = components.secondaryAdLoaderProvider.get() as InterstitialAdManager

        appTitle = getString(R.string.vpn_notification_title)

        logger.d(logTag, "onCreate")
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts for this action from reaching the
        // receiver. It is unregistered in onDestroy.
        val filter = IntentFilter("com.valtavo.onesvpn.VpnDisconnect")
        registerReceiver(
            disconnectReceiver,
            filter,
            RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        logger.d(logTag, "onDestroy")
        super.onDestroy()
        // Cancelling the parent job also stops any connect or disconnect coroutine that has not
        // finished yet.
        serviceJob.cancel()
        unregisterReceiver(disconnectReceiver)
    }

    /**
     * The platform calls this when VPN permission is taken away. The teardown passes false, so no
     * timeout disconnection is recorded.
     */
    override fun onRevoke() {
        logger.d(logTag, "onRevoke")

        launchConnection(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val tag = logTag
        try {
            // If the app's notification service fails here, the fallback still puts the service in
            // the foreground before the connect starts.
            startVpnConnectingNotification(this)
        } catch (e: Exception) {
            logger.e(tag, "Failed to start foreground with notification service, using fallback", e)
            startFallbackNotification()
        }

        logger.d(tag, "connectVpn")
        // The job runs on Dispatchers.IO through serviceScope, and this call returns right after
        // launching it.
        connectJob = serviceScope.launch { VpnConnectJob(this@OneSVpnService).run() }

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again with a null intent and launches a fresh connect job.
        return START_STICKY
    }



    companion object {
        const val ZERO_VALUE = 0

        /**
         * Runs after the disconnect has been joined. release cancels the termination work and the
         * network callback before the notification is removed and the service stops itself.
         */
        private fun cleanupVpnResourcesAfterDisconnect(s: OneSVpnService) {
            val logger = s.logger
            val tag = s.logTag
            logger.d(tag, "onDisconnected")

            s.release()

            startVpnConnectingNotification(s)
            s.stopForeground(STOP_FOREGROUND_REMOVE)
            s.stopSelf()
        }

        /**
         * Only a timeout disconnect is recorded. Both success and failure are just logged, so a
         * failed save never blocks the cleanup that follows.
         */
        private suspend fun saveSuccessfulTimeoutDisconnectionIfNeeded(s: OneSVpnService, isTimeoutDisconnect: Boolean) {
            if (!isTimeoutDisconnect) return

            when (val result = s.saveSuccessfulVpnTimeoutDisconnectionUseCase.invoke()) {
                is app.result.Success -> {
                    s.logger.d(s.logTag, "saveSuccessfulTimeoutDisconnectionIfNeeded: success")
                }

                is app.result.Failure -> {
                    s.logger.d(s.logTag, "saveSuccessfulTimeoutDisconnectionIfNeeded: failure=${result.error}")
                }
            }
        }

        /**
         * Needs appNotificationService, so it works only after onCreate has assigned it;
         * onStartCommand falls back to startFallbackNotification if it throws.
         */
        internal fun startVpnConnectingNotification(s: OneSVpnService) {
            val title = s.getString(R.string.vpn_notification_title)
            val notification = s.appNotificationService.createVpnConnectingNotification(title)
            s.startForeground(1, notification)
        }
    }

}
