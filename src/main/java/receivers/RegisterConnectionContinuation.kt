/*
 * Passes the disconnect broadcast on to the service through launchConnection.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valtavo.onesvpn.services.OneSVpnService

/** Receives the disconnect broadcast that VpnDisconnectSender sends and disconnects the service. */
class RegisterConnectionContinuation(private val service: OneSVpnService) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing timeout extra reads as false, so a plain broadcast counts as not timed out.
        service.launchConnection(intent.getBooleanExtra("com.valtavo.onesvpn.VpnDisconnectByTimeout", false))
    }
}
