// Stand-in for Google Mobile Ads' mediation load callback (not on Maven Central); called members only.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    fun onSuccess(ad: MediationAdT): MediationAdCallbackT
    fun onFailure(error: AdError)
}
