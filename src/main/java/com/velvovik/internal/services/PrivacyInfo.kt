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

    fun getFlag(network: Int): Boolean? = networkConsent[network] ?: userConsent
}
