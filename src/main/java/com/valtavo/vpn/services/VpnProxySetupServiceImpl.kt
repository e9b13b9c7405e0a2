/*
 * Starts and stops tun2socks. start writes the YAML to tun2socks.yml in the cache directory and
 * passes that path and the TUN descriptor to Tun2Socks.startService. stop calls stopService and
 * always reports success.
 */
package com.valtavo.vpn.services

import android.content.Context
import app.errors.ProxyFailure
import app.failure.AppFailure
import app.logging.Logger
import app.result.Failure
import app.result.Result
import app.result.Success
import app.threading.ThreadFactoryProvider
import app.xray.ProxyService
import java.io.File
import tun2socks.Tun2Socks

/**
 * Runs the native tun2socks proxy on the tunnel descriptor: the YAML config is written to the
 * app's cache and handed to the library with the descriptor.
 */
class VpnProxySetupServiceImpl(
    private val logger: Logger,
    private val portProvider: ThreadFactoryProvider,
) : ProxyService {
    private val tag = VpnProxySetupServiceImpl::class.java.simpleName

    override fun start(context: Context, tunFd: Int, configYaml: String): Result<Unit, AppFailure> {
        val configFile = File(context.cacheDir, "tun2socks.yml")
        // writeText replaces any earlier file, so each start uses only the config it was given. An
        // I/O error here is thrown rather than returned as a Failure.
        configFile.writeText(configYaml)
        // The port from portProvider is read only for this log line.
        logger.info(tag, "VPN_CONNECT_PROXY: start fd=$tunFd, socks port=${portProvider.port()}")
        val code = Tun2Socks.startService(configFile.absolutePath, tunFd)
        // Every non-zero code maps to ProxyFailure.Blocked; the code itself appears only in the
        // log.
        if (code != 0) {
            logger.error(tag, "VPN_CONNECT_PROXY: start failure code=$code")
            return Failure(ProxyFailure.Blocked)
        }
        return Success(Unit)
    }

    override fun stop(): Result<Unit, AppFailure> {
        Tun2Socks.stopService()
        logger.info(tag, "VPN_DISCONNECT_PROXY: stopped")
        return Success(Unit)
    }
}
