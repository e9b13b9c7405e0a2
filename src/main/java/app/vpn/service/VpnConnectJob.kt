/*
 * Runs one connection attempt as a chain of steps, and any failure stops the chain. The steps
 * start connecting through appEvents, swap the timeout notification for a connecting one, pick and
 * build a server, check the protocol and then connect. Whatever Result ends the chain goes to fold
 * with two lambdas built from the service and protocol.
 */
package app.vpn.service

import com.valtavo.data.repositories.TaggedLambda
import com.valtavo.onesvpn.services.OneSVpnService
import app.extensions.asUnit
import app.lambdas.ProxyArgs as DispatchLambda
import result.Result

class VpnConnectJob(private val service: OneSVpnService) {

    suspend fun run() {
        // The protocol is read once, first, so the check, the connect step and the final fold all
        // see the same value.
        val protocol = service.settingsRepository.getSelectedProtocol()
        val c = when (val r = service.appEvents.startConnecting()) {
            is Result.Success -> {
                val zeroValue = OneSVpnService.ZERO_VALUE
                service.appNotificationService.cancelVpnTimeoutNotification()
                OneSVpnService.startVpnConnectingNotification(service)
                val result = service.settingsRepository.selectAndBuild()

                when (result) {
                    is Result.Success -> {
                        val serverInfo = result.value
                        // The built server is stored before shouldConnect runs, so it stays in
                        // stateHolder even when that check fails.
                        service.stateHolder = serverInfo
                        when (val connectResult = service.shouldConnect(protocol)) {
                            is Result.Success -> {
                                val builder = service.Builder()
                                service.appEvents.connect(
                                    service.applicationContext,
                                    builder,
                                    serverInfo,
                                    service.appTitle
                                ).asUnit()
                            }

                            is Result.Failure -> connectResult
                        }
                    }

                    is Result.Failure -> result
                }
            }

            is Result.Failure -> r
        }

        c.fold(DispatchLambda(21, service, protocol), TaggedLambda(service, 3))
    }
}
