/*
 * Brings up a VPN connection as a chain of native services and takes it down again. connect calls
 * startStack, which gets an Xray config from the provider, starts the core through startXray,
 * establishes the Android TUN interface through startTunnel and then starts the proxy service on
 * that descriptor; each step returns at its first failure. connect reports the outcome to
 * serviceStarter and statusTracker, and for some errors stops services that were already started.
 * Running state lives in the collaborators: xrayService.running and tunnelService.descriptor are
 * read and written here. disconnect stops the tunnel, waits a bounded time for the native stop,
 * and always marks the disconnect finished.
 */
package app.xray

import XrayCore.XrayCore
import android.content.Context
import android.net.VpnService
import app.errors.DisconnectFailure
import app.errors.ProxyFailure
import app.errors.TunnelError
import app.errors.XrayStartFailure
import app.failure.AppFailure
import app.logging.Logger
import app.vpn.servers.ConfigRequestLambda
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valtavo.data.models.ServerSelection
import app.status.AnalyticsTracker
import app.status.ConnectionState
import app.util.LogUtils
import app.xrayconfig.XrayConfigProvider
import app.vpn.connection.ServerInfo
import com.valtavo.vpn.configuration.entities.TunnelConfig
import com.valtavo.vpn.configuration.entities.TunnelRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

/**
 * Coordinates the three services and reports to statusTracker and serviceStarter; it keeps no
 * connection state of its own.
 */
class VpnConnectionController(
    internal val logResult: Logger,
    private val tunnelService: TunnelService,
    internal val xrayService: XrayController,
    internal val proxyService: ProxyService,
    private val configProvider: XrayConfigProvider,
    private val statusTracker: AnalyticsTracker,
    private val serviceStarter: ConfigRequestLambda
) {
    internal val logTag = this::class.java.simpleName

    /**
     * Starts the core at most once: while xrayService.running is true it returns Success without
     * touching XrayCore.
     */
    private suspend fun startXray(configJson: String): Result<Unit, AppFailure> {
        LogUtils.logInfo(logResult, logTag, "VPN_CONNECT_STACK: startXray begin")
        LogUtils.logInfo(
            xrayService.logger,
            xrayService.tag,
            "VPN_CONNECT_XRAY: start, version=${XrayCore.version()}, configLength=${configJson.length}"
        )
        // A core left running by an earlier attempt stays up: a proxy failure other than Blocked
        // is not cleaned up, so the next connect skips the start here and reuses the old core.
        if (xrayService.running) {
            LogUtils.logInfo(xrayService.logger, xrayService.tag, "VPN_CONNECT_XRAY: already running")
            return Success(Unit)
        }

        // An empty string from the native core means the start succeeded
        val startError = XrayCore.start(configJson, 64L * 1024 * 1024)
        if (startError.isNotEmpty()) {
            xrayService.logger.error(xrayService.tag, "VPN_CONNECT_XRAY: start failure=$startError")
            return Failure(XrayStartFailure(startError))
        }

        // The flag is set only after a start with no error text, so a failed start leaves it false
        // and the next call tries again.
        xrayService.running = true
        LogUtils.logInfo(xrayService.logger, xrayService.tag, "VPN_CONNECT_XRAY: start success")
        return Success(Unit)
    }

    /**
     * Gives every stack step the same log line, adding the error text only for a Failure.
     */
    private fun logStep(step: String, result: Result<*, AppFailure>) {
        when (result) {
            is Success -> LogUtils.logInfo(
                logResult,
                logTag,
                "VPN_CONNECT_STACK: $step success"
            )
            is Failure -> LogUtils.logError(
                logResult,
                logTag,
                "VPN_CONNECT_STACK: $step failure=${result.error}"
            )
        }
    }

    /**
     * Returns null when every step succeeded, or the error of the first step that failed. The
     * order is fixed: Xray needs the provider's config, and the proxy needs the descriptor that
     * exists only after the tunnel is established.
     */
    private suspend fun startStack(
        vpnService: Context,
        builder: VpnService.Builder,
        zoneInfo: ServerInfo,
        tunName: String,
    ): AppFailure? {
        LogUtils.logInfo(
            logResult,
            logTag,
            "VPN_CONNECT_STACK: start zoneId=${zoneInfo.connectionId.value}, serverId=${zoneInfo.config.server.value}"
        )
        val configResult = configProvider.provideXrayConfig(zoneInfo)
        logStep("provideXrayConfig", configResult)
        // Nothing has been started yet, so an early return here leaves nothing to stop.
        if (configResult is Failure) return configResult.error

        // The cast cannot fail, because a Failure returned on the line above.
        val xrayConfig = (configResult as Success).value
        val xrayResult = startXray(xrayConfig)
        logStep("startXray", xrayResult)
        if (xrayResult is Failure) return xrayResult.error

        LogUtils.logInfo(logResult, logTag, "VPN_CONNECT_STACK: provideTunnelConfig begin")
        // Only the routes are set, one IPv4 and one IPv6 wildcard entry; mtu, address, prefix and
        // DNS come from TunnelConfig's defaults.
        val tunnelConfig = TunnelConfig(
            routes = arrayListOf(
                TunnelRoute("0.0.0.0"),
                TunnelRoute("::0"),
            )
        )

        configProvider.logger.info(configProvider.tag, "Provided Tunnel config - $tunnelConfig")

        // The tunnel config is built locally and cannot fail, so it is logged as a Success only to
        // keep the step log complete.
        logStep("provideTunnelConfig", Success(tunnelConfig))

        LogUtils.logInfo(logResult, logTag, "VPN_CONNECT_STACK: startTunnel begin")
        val tunnelResult = startTunnel(
            builder = builder,
            tunnelConfig = tunnelConfig,
            tunName = tunName,
            appPackageName = vpnService.packageName
        )
        when (tunnelResult) {
            is Success -> LogUtils.logInfo(
                logResult,
                logTag,
                "VPN_CONNECT_STACK: startTunnel success fd=${tunnelResult.value}",
            )
            is Failure -> {
                logResult.error(
                    logTag,
                    "VPN_CONNECT_STACK: startTunnel failure=${tunnelResult.error}"
                )
                // At this point Xray is already running; connect's cleanup for
                // TunnelError.EstablishFailed stops it.
                return tunnelResult.error
            }
        }

        val tunFd = (tunnelResult as Success).value
        LogUtils.logInfo(
            logResult,
            logTag,
            "VPN_CONNECT_STACK: provideProxyConfig begin tunFd=$tunFd"
        )
        // The name ties the proxy to the TUN session name given to the builder. The mtu of 1350 is
        // fixed here and does not follow tunnelConfig.mtu. The trailing empty string makes
        // joinToString end the text with a newline; with port 10808 the sixth line reads "  port:
        // 10808".
        val proxyConfig = listOf(
            "tunnel:",
            "  name: $tunName",
            "  mtu: 1350",
            "socks5:",
            "  address: 127.0.0.1",
            "  port: ${configProvider.portProvider.port()}",
            "  udp: udp",
            "",
        ).joinToString("\n")
        configProvider.logger.info(
            configProvider.tag,
            "Provided Proxy config:\n$proxyConfig"
        )
        logStep("provideProxyConfig", Success(proxyConfig))

        val (configYaml, tunnelFd) = Pair(proxyConfig, tunFd)
        LogUtils.logInfo(
            logResult,
            logTag,
            "VPN_CONNECT_STACK: startProxy begin tunFd=${tunnelFd}"
        )
        // The proxy gets the raw descriptor number, while the ParcelFileDescriptor itself stays
        // held in tunnelService.descriptor.
        val proxyResult = proxyService.start(
            vpnService,
            tunnelFd.toInt(),
            configYaml
        )
        logStep("startProxy", proxyResult)
        if (proxyResult is Failure) return proxyResult.error
        LogUtils.logInfo(logResult, logTag, "VPN_CONNECT_STACK: all native services started")
        return null
    }

    /**
     * Configures the builder from tunnelConfig and establishes the interface. The app's own
     * package is disallowed, so traffic from this app does not enter the tunnel.
     */
    private fun startTunnel(
        builder: VpnService.Builder,
        tunnelConfig: TunnelConfig,
        tunName: String,
        appPackageName: String
    ) : Result<Int, TunnelError> {
        LogUtils.logInfo(
            tunnelService.logger, tunnelService.tag,
            "VPN_CONNECT_TUNNEL: start tunName=$tunName" +
                    ", appPackageName=$appPackageName" +
                    ", mtu=${tunnelConfig.mtu}" +
                    ", address=${tunnelConfig.address}/${tunnelConfig.prefix}" +
                    ", dns=${tunnelConfig.primaryDns},${tunnelConfig.secondaryDns}" +
                    ", routes=${tunnelConfig.routes.size}"
        )

        with(builder) {
            setSession(tunName)
            setMetered(false)
            setMtu(tunnelConfig.mtu)
            addAddress(tunnelConfig.address, tunnelConfig.prefix)
            addDnsServer(tunnelConfig.primaryDns)
            addDnsServer(tunnelConfig.secondaryDns)
            tunnelConfig.routes.forEach { route ->
                addRoute(route.address, route.prefixLength)
            }
            addDisallowedApplication(appPackageName)
        }

        // establish returns null when the app is not prepared as a VPN or its permission was
        // revoked.
        val descriptor = builder.establish()
        // The result is stored even when it is null, replacing any descriptor from an earlier
        // connect.
        tunnelService.descriptor = descriptor
        if (descriptor == null) {
            tunnelService.logger.error(tunnelService.tag, "VPN_CONNECT_TUNNEL: establish failed")
            return Failure(TunnelError.EstablishFailed)
        }
        LogUtils.logInfo(
            tunnelService.logger,
            tunnelService.tag,
            "VPN_CONNECT_TUNNEL: establish success fd=${descriptor.fd}"
        )
        return Success(descriptor.fd)
    }

    /** A connect begins: the session goes to CONNECTING. */
    fun startConnecting(): result.Result<Unit> = result.Success(statusTracker.setState(ConnectionState.CONNECTING))

    /**
     * Runs the stack and reports the server selection with successful set to match the outcome. On
     * failure, cleanup depends on which error stopped the stack.
     */
    suspend fun connect(
        vpnService: Context,
        builder: VpnService.Builder,
        zoneInfo: ServerInfo,
        tunName: String
    ): Result<Unit, AppFailure> {
        val operationError = startStack(
            vpnService,
            builder,
            zoneInfo = zoneInfo,
            tunName = tunName,
        )

        return if (operationError == null) {
            serviceStarter.invoke(
                selection = ServerSelection(
                    connectionId = zoneInfo.connectionId,
                    serverId = zoneInfo.config.server,
                    successful = true,
                    source = zoneInfo.source,
                )
            )
            statusTracker.onConnectionSucceeded()
            Success(Unit)
        }
        else {
            logResult.error(
                logTag,
                "VPN_CONNECT_STACK: failure=$operationError, cleanup begin"
            )
            when (operationError) {
                // A failed establish means the proxy never started and no tunnel exists, so only
                // the core is stopped.
                TunnelError.EstablishFailed -> xrayService.stop()
                // Blocked comes from the last step, after all three services were started, so all
                // three are stopped.
                ProxyFailure.Blocked -> {
                    proxyService.stop()
                    xrayService.stop()
                    tunnelService.stop()
                }
                else -> Unit
            }
            serviceStarter.invoke(
                selection = ServerSelection(
                    connectionId = zoneInfo.connectionId,
                    serverId = zoneInfo.config.server,
                    successful = false,
                    source = zoneInfo.source,
                )
            )
            statusTracker.onConnectionFailed()
            return Failure(operationError)
        }
    }

    /**
     * Disconnects in any state; states other than the three listed only add a log line saying the
     * disconnect is forced.
     */
    suspend fun disconnect(): Result<Unit, AppFailure> {
        val currentState = statusTracker.state
        val disconnectReason = when (currentState) {
            ConnectionState.CONNECTED,
            ConnectionState.PRE_CONNECTING,
            ConnectionState.CONNECTING -> null
            else -> "VPN can not disconnect at the moment, forcing disconnect"
        }
        disconnectReason?.let { logResult.info(logTag, it) }

        logResult.info(logTag, "Disconnecting VPN")
        statusTracker.onDisconnectionStarted()
        try {
            // The tunnel is stopped first and synchronously; a failure is only logged and the
            // native stop still runs.
            val tunnelResult = tunnelService.stop()
            if (tunnelResult !is Success) {
                logResult.info(logTag, "Tunnel failed to stop")
            }

            // Native services are stopped in the background; waiting gives up after 8 seconds
            val proxyJob = CoroutineScope(Dispatchers.IO).async(block = XrayStopJob(this))

            withTimeout(8_000L) { proxyJob.await() }
            return Success(Unit)
        } catch (e: TimeoutCancellationException) {
            logResult.error(
                logTag,
                "VPN disconnect timed out - native JNI calls are still blocking"
            )
            // The failure is returned while the native stop may still finish later.
            return Failure(DisconnectFailure.Timeout)
        } finally {
            // Runs after success, timeout or any other exception, so the tracker always leaves the
            // disconnecting state.
            statusTracker.onDisconnectFinished()
        }
    }
}
