/*
 * Translates Bigo SDK errors into the mediation's AdError codes, and builds the extension JSON
 * that names this mediation and its SDK version for a Bigo load.
 */
package bigoutils

import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.mediation.core.MediationAdRequest
import errors.AdError
import org.json.JSONObject

/** The mediation error for a Bigo error. */
fun mapBigoError(error: sg.bigo.ads.api.AdError): AdError = when (error.code) {
    // Only the code is translated and Bigo's message is always kept. Any code not listed here,
    // including codes added by later SDK releases, falls to INTERNAL.
    sg.bigo.ads.api.AdError.ERROR_CODE_NO_FILL -> AdError(AdError.CODE_NO_FILL, error.message)
    sg.bigo.ads.api.AdError.ERROR_CODE_NETWORK_ERROR -> AdError(AdError.CODE_NO_CONNECTION, error.message)
    sg.bigo.ads.api.AdError.ERROR_CODE_TIMEOUT -> AdError(AdError.CODE_TIMEOUT, error.message)
    sg.bigo.ads.api.AdError.ERROR_CODE_AD_EXPIRED -> AdError(AdError.CODE_NOT_READY, error.message)
    else -> AdError(AdError.INTERNAL, error.message)
}

/** The extension JSON Bigo takes with a load: which mediation asks, in which version. */
fun MediationAdRequest.buildMediationExtension(): String =
    JSONObject()
        .put("mediationName", "CAS")
        .put("mediationVersion", MainAdAdapter.SDK_VERSION)
        .toString()
