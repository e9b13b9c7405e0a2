/*
 * Turns a failed consent-information update into a failed Result for the waiting consent request,
 * after logging the SDK's error code and message.
 */
package app.ads2

import app.logging.LogCategory
import app.logging.LogUtils
import app.result.Result
import app.ads.state.GeneralFailure
import app.ads.state.RecoverableFailure
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the consent request with a failure. ConsentManager.initializeAds
// only stops on RecoverableFailure; other failures still let the SDK initialize.
internal class ConsentFailureListener(
    private val consentManager: ConsentManager,
    private val continuation: Continuation<Result<Unit, *>>,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(error: FormError) {
        LogUtils.log(consentManager.logger,LogCategory.ADS,"adMob requestConsent: onConsentInfoUpdateFailure" +
                    " - code=${error.errorCode}, message=${error.message}")
        // Only errorCode 2 maps to RecoverableFailure. Every other code, including unknown ones,
        // becomes GeneralFailure.
        val fail = when (error.errorCode) {
            // network error
            2 -> RecoverableFailure.INSTANCE
            else -> GeneralFailure.INSTANCE
        }
        // ConsentUpdateListener is given this same continuation, so only one of the two may resume
        // it. A second resume of a suspendCoroutine continuation throws.
        continuation.resume(Result.Failure(fail))
    }
}
