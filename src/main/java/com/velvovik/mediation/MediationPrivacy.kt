package com.velvovik.mediation

/** The privacy state handed to adapters when consent or audience settings change. */
interface MediationPrivacy
