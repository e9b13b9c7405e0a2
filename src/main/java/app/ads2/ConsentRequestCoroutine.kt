/*
 * Wraps the callback-based consent-info update in a suspend call. run suspends until
 * ConsentUpdateListener or ConsentFailureListener, which share one continuation, resumes it with a
 * Result.
 */
package app.ads2

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import app.result.Result
import kotlin.coroutines.suspendCoroutine

internal class ConsentRequestCoroutine(
    private val consentManager: ConsentManager,
    private val activity: Activity,
) {

    suspend fun run(): Result<Unit, *> = suspendCoroutine { continuation ->
        val consentParams = ConsentRequestParameters.Builder().build()

        consentManager.consentInformation.requestConsentInfoUpdate(
            activity, consentParams,
            ConsentUpdateListener(consentManager, continuation),
            ConsentFailureListener(consentManager, continuation)
        )
    }
}
