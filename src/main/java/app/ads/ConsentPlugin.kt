/*
 * One suspending call whose Result leaves the failure type open, so callers get the failure only
 * as an untyped value.
 */
package app.ads

import android.app.Activity
import app.result.Result

/**
 * Asks for the user's ad consent and then starts the ad SDK.
 */
interface ConsentPlugin {
    suspend fun initializeAds(activityContext: Activity, showConsentFormLabel: Boolean): Result<Unit, *>
}
