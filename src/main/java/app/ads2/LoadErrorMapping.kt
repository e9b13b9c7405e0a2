/*
 * Turns an AdMob load failure into one of three shared error singletons by its numeric code.
 */
package app.ads2

import app.ads.state.AdLoadFailed
import app.ads.state.AdNotLoaded
import app.ads.state.RecoverableFailure
import app.vpn.error.CodedError
import com.google.android.gms.ads.LoadAdError

/**
 * The ad state for a failed AdMob load: a network error (code 2) is recoverable, no fill (codes 3
 * and 9) means no ad was loaded, anything else is a failed load.
 */
internal fun mapLoadError(error: LoadAdError): CodedError = when (error.code) {
    // Code 0, or any other code not listed, falls through to AdLoadFailed.
    2 -> RecoverableFailure.INSTANCE
    3, 9 -> AdNotLoaded.INSTANCE
    else -> AdLoadFailed.INSTANCE
}
