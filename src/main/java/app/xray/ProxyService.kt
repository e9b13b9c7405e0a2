/*
 * Declares the start and stop contract for the tun2socks proxy, plus a DI alias for it. Both calls
 * report their outcome as a Result carrying an AppFailure.
 */
package app.xray

import android.content.Context
import app.failure.AppFailure
import app.result.Result

/** Moves the TUN interface's packets to the Xray core's local SOCKS5 port (tun2socks). */
interface ProxyService {
    fun start(context: Context, tunFd: Int, configYaml: String): Result<Unit, AppFailure>

    fun stop(): Result<Unit, AppFailure>
}

/** The name the DI graph gives the proxy service. */
typealias VpnProxySetupService = ProxyService
