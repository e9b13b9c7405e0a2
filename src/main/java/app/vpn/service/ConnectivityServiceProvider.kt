/*
 * Acts as a lazy factory chosen by kind: 0 returns the service's ConnectivityManager, and any
 * other value builds a ServiceHelper around the service.
 */
package app.vpn.service

import android.content.Context
import android.net.ConnectivityManager
import com.valtavo.onesvpn.services.OneSVpnService
import network.VpnNetworkCallback as ServiceHelper

class ConnectivityServiceProvider(
    private val service: OneSVpnService,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Only 0 is special, so negative or larger kinds all take the ServiceHelper branch.
        return when (kind) {
            0 -> {
                val zeroValue = OneSVpnService.ZERO_VALUE
                service.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            else -> {
                val zeroValue = OneSVpnService.ZERO_VALUE
                ServiceHelper(service)
            }
        }
    }
}
