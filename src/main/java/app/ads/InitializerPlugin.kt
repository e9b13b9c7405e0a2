/*
 * Implemented per network, for example by AppOpenAdUnit; initialize suspends until the SDK reports
 * success or an error.
 */
package app.ads

import android.app.Activity
import app.plugins.api.AdPlugin
import result.Result

/** An ad network's SDK start-up: consent where the network needs it, then the SDK's initialisation. */
interface InitializerPlugin : AdPlugin {
    suspend fun initialize(activity: Activity, enableDebug: Boolean): Result<Unit>
}
