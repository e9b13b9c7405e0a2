/*
 * A launched block that asks the view model to connect and returns when connect does.
 */
package app.vpn.presentation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The VPN consent was given: the view model connects (VpnFragmentResultListener kind 0). */
class VpnPermissionGrantedJob(
    private val viewModel: HomeViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.connect()
}
