// Stand-in for the Vungle (Liftoff) SDK privacy settings, which Maven Central does not serve:
// keeps the GDPR consent that the app passes on.
package com.vungle.ads

object VunglePrivacySettings {

    @Volatile
    private var gdprOptIn: Boolean? = null

    @Volatile
    private var gdprMessageVersion: String? = null

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
        gdprOptIn = optIn
        gdprMessageVersion = consentMessageVersion
    }
}
