package app.vpn.presentation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.valtavo.presentation.features.home.vpn.VpnFragment
import kotlinx.coroutines.launch

/**
 * Listener for VPN fragment result callbacks.
 *
 * This class handles activity result callbacks from the VPN fragment.
 * It processes VPN permission requests and notification permission requests.
 *
 * @property fragment The VPN fragment that receives the callbacks.
 * @property resultType The type of result to handle (0 for VPN permission, other for notification).
 */
class VpnFragmentResultListener(
    private val fragment: com.valtavo.presentation.features.home.vpn.VpnFragment,
    private val resultType: Int
) : ActivityResultCallback<Any?> {
    /**
     * The runtime type of o depends on resultType. It is an ActivityResult for 0, and the other
     * branch never reads it.
     */
    override fun onActivityResult(o: Any?) {
        when (resultType) {
            0 -> {
                // Handle VPN permission result
                if ((o as ActivityResult).resultCode == Activity.RESULT_OK) {
                    // A denied or cancelled VPN permission sends no event. The granted job starts
                    // only on RESULT_OK.
                    val viewModel = fragment.viewModel as HomeViewModel
                    viewModel.viewModelScope.launch(block = VpnPermissionGrantedJob(viewModel, null))
                }
            }

            else -> {
                // Handle notification permission result
                val viewModel = fragment.viewModel as HomeViewModel
                viewModel.logger.info(viewModel.logTag, "onNotificationPermissionAction", null)
                // Sent whatever the user chose, because the result value is never read.
                viewModel.sendEvent(NotificationPermissionHandled)
            }
        }
    }
}
