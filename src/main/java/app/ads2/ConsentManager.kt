/*
 * Runs the user-consent flow and then starts the Mobile Ads SDK, all from one suspend call.
 * initializeAds chains three stages: a consent-info request on the IO dispatcher through
 * ConsentRequestCoroutine, an optional consent form shown on the given activity, and SDK start-up
 * through tryToInitializeMobileAdsSdk. The listener and request classes use consentInformation and
 * logger directly. sdkInitialized guards the SDK start for the lifetime of this instance.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import app.ads.ConsentPlugin
import app.ads.state.AdInitializeForbidden
import app.ads.state.RecoverableFailure
import app.logging.LogCategory
import app.logging.LogUtils
import app.logging.Logger
import app.result.Result
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsentManager(
    context: Context,
    @JvmField val logger: Logger,
) : ConsentPlugin
{

    // ── internals ────────────────────────────────────────────────────
    private val sdkInitialized = AtomicBoolean(false)

    // Fetched once from the constructor's context. The consent request updates it and
    // canRequestAds reads it afterwards, so the request must finish before the SDK check.
    @JvmField internal val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    override suspend fun initializeAds(
        activityContext: Activity,
        showConsentFormLabel: Boolean,
    ): Result<Unit, *> {

        // 1. consent request
        val initializedRawResult : Result<Unit, *> =
            withContext(Dispatchers.IO) {
                ConsentRequestCoroutine(this@ConsentManager, activityContext).run()
            }

        // 2. consent form request
        // the success here doesn't mean anything. user didn't even see the form yet.
        val result: Result<Unit, *> = if (initializedRawResult is Result.Success && showConsentFormLabel) {
            // Reached only after a successful consent request and only when the caller asks for
            // the form. It suspends until ConsentFormDismissListener resumes it.
            suspendCoroutine { continuation ->
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activityContext, ConsentFormDismissListener(this, continuation)
                )
            }
        }
        else initializedRawResult


        // Worked cases: a RecoverableFailure from either stage is returned as it is. A
        // GeneralFailure becomes Success, so the flow still reaches step 3, where canRequestAds
        // alone decides.
        val cleanedResult = when (result) {
            is Result.Failure -> {
                // Only a Recoverable error is blocking; other failures count as success
                if (result.error is RecoverableFailure)
                    Result.Failure(result.error)
                else
                    Result.Success(Unit)
            }
            is Result.Success -> result
        }
        // Recoverable errors stop here; success goes on to ad loading
        if (cleanedResult is Result.Failure) return cleanedResult

        
        // 3. sdk init
        return tryToInitializeMobileAdsSdk(activityContext.applicationContext)
    }



private suspend fun tryToInitializeMobileAdsSdk(
    context: Context
): Result<Unit, *> {


    // Without permission to request ads, start-up is skipped and AdInitializeForbidden is
    // returned, even if an earlier call already started the SDK.
    if (consentInformation.canRequestAds()) {
        LogUtils.log(logger, LogCategory.ADS, "adMob tryToInitializeMobileAdsSdk: initializing")

        // Initialize the Google Mobile Ads SDK.  Only fires once.
        val alreadyInitialized = sdkInitialized.getAndSet(true)

        // getAndSet flips the flag atomically, so among any number of calls, concurrent or not,
        // only the first runs the SDK start-up. Later calls report Success without waiting for it.
        if (!alreadyInitialized) {

            // MobileAdsInitCoroutine is cast to a suspend block and run on the IO dispatcher. Its
            // Result becomes this method's result.
            @Suppress("UNCHECKED_CAST")
            return withContext(Dispatchers.IO, MobileAdsInitCoroutine(this@ConsentManager, context, null) as suspend CoroutineScope.() -> Result<Unit, *>)

        } else {
            LogUtils.log(logger, LogCategory.ADS, "adMob initializeMobileAdsSdk: already initialized")
            return Result.Success(Unit)
        }
    } else
        LogUtils.log(logger, LogCategory.ADS, "adMob tryToInitializeMobileAdsSdk: can not be initialized")


    return Result.Failure(AdInitializeForbidden.INSTANCE)
}

}
