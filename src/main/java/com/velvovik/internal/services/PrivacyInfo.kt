/*
 * Holds privacy choices in volatile fields that callers set directly. The getters only read them
 * back, and getFlag adds the per-network fallback.
 */
package com.velvovik.internal.services

import com.velvovik.mediation.MediationPrivacy
import java.util.concurrent.ConcurrentHashMap

/**
 * The user's privacy choices. A null value means not set, so adapters leave the network's own
 * default. Consent may be set per network id; a network without its own takes the general one.
 */
class PrivacyInfo : MediationPrivacy {
    @Volatile var childDirectedTag: Boolean? = null
    @Volatile var userConsent: Boolean? = null
    @Volatile var ccpaOptOutStatus: Boolean? = null
    private val networkConsent = ConcurrentHashMap<Int, Boolean>()

    fun getChildDirected(): Boolean? = childDirectedTag

    fun getCcpaOptOut(): Boolean? = ccpaOptOutStatus

    fun setFlag(network: Int, consent: Boolean) {
        networkConsent[network] = consent
    }

    /**
     * With userConsent true and setFlag(7, false), network 7 gets false and network 8 gets true;
     * with neither set, the result is null. Once a network has its own value, nothing here clears
     * it back to unset.
     */
    fun getFlag(network: Int): Boolean? = networkConsent[network] ?: userConsent

    /** The privacy law the user is under: "gdpr", "ccpa", or null when none applies. */
    @Volatile var privacyLaw: String? = null
    /** 1 limits tracking: no advertising id is sent. */
    @Volatile var trackingMode = 0

    /**
     * Only the exact lowercase "gdpr" counts, so "GDPR" or "ccpa" gives false.
     */
    val isEnabled: Boolean get() = privacyLaw == "gdpr"

    fun isGdprApplied(): Boolean = isEnabled

    fun isChildDirected(): Boolean? = childDirectedTag

    /** The IAB US privacy string: notice given, the opt-out if known, not under a LSPA. */
    fun usPrivacyString(): String = when (ccpaOptOutStatus) {
        null -> "1---"
        true -> "1YYN"
        false -> "1YNN"
    }
}
