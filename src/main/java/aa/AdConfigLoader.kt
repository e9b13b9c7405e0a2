/*
 * Suspends on the ad state flow until the state leaves Loading, then turns the settled state into
 * a Result.
 */
package aa

import app.ads.state.AdNotLoaded
import app.ads.status.AdState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import result.Result

/** Waits out a running ad load: Success once the ad is loaded, AdNotLoaded when the load ended otherwise. */
object AdConfigLoader {
    suspend fun load(adState: StateFlow<AdState>): Result<Unit> {
        val settled = adState.first { it != AdState.AdStateLoading }
        // Only Loaded succeeds. Idle, Failed and every show state all become AdNotLoaded.
        return if (settled == AdState.AdStateLoaded) Result.Success(Unit) else Result.Failure(AdNotLoaded.INSTANCE)
    }
}
