/*
 * Two suspend jobs a coroutine can run against the VPN service: one disconnects through its app
 * events, the other restarts the service by intent.
 */
package servicejobs

import android.content.Intent
import com.valtavo.onesvpn.services.OneSVpnService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Takes the tunnel and the Xray stack down after a failed connect. */
class ReleaseJob(private val service: OneSVpnService, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.appEvents.disconnect()
    }
}

/** After a tunnel failure, asks for the VPN service again, which starts a new connect. */
class ReconnectJob(private val service: OneSVpnService, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // startService on a service that is already running creates no new instance; it delivers
        // this intent to onStartCommand again.
        service.startService(Intent(service, OneSVpnService::class.java))
    }
}
