/*
 * Stops the proxy service, then Xray, logging each failure; only the Xray result is returned to
 * the caller.
 */
package app.xray

import kotlinx.coroutines.CoroutineScope

import app.result.OperationResult
import app.result.Success

import com.valtavo.vpn.services.VpnProxySetupServiceImpl

class XrayStopJob(val owner: VpnConnectionController) : suspend (CoroutineScope) -> OperationResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): OperationResult<Unit> {
        // Throws ClassCastException if proxyService is not a VpnProxySetupServiceImpl.
        val stopProxyResult = (owner.proxyService as VpnProxySetupServiceImpl).stop()
        if ((stopProxyResult is Success<*>).not()) {
            // A proxy failure is only logged and does not block stopping Xray.
            owner.logResult.log(owner.logTag, "Proxy failed to stop", null)
        }
        val value = owner.xrayService.stop()
        if ((value is Success<*>).not()) {
            owner.logResult.log(owner.logTag, "Xray failed to stop", null)
        }
        return value
    }
}
