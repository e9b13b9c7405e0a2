// Stand-in for the CAS SDK's service locator (the mediation core is an ad service): the user's consent, the consent
// manager and the application context, called members only; debug mode, the privacy law and the context hand on
// to GlobalSettings.
package com.velvovik.internal.services

import com.velvovik.internal.consent.ConsentManager

object ServiceLocator {
    @JvmField val privacy = ConsentPrivacy()
    @JvmField val consentManager = ConsentManager()
    @JvmField val contextHolder = ContextHolder()

    @JvmStatic
    fun isDebugMode(): Boolean = GlobalSettings.isDebugMode()
}

/** The user's consent (1 given), the privacy law, and whether the law asks for consent (GDPR). */
class ConsentPrivacy {
    @Volatile var userConsent = 0
    val regulation: String? get() = GlobalSettings.privacy.privacyLaw

    fun isConsentRequired(): Boolean = GlobalSettings.privacy.isGdprApplied()
}

/** The application the mediation is attached to; null before it is attached. */
class ContextHolder {
    val value: Any? get() = if (GlobalSettings.isAttached) GlobalSettings.instance.getContext() else null
}
