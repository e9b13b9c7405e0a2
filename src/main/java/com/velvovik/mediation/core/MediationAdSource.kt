/*
 * Lets an ad load itself straight from an AdRequest, without going through an adapter.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdRequest

/** A network's ad that loads itself for one request, with no adapter init before it. */
interface MediationAdSource {
    fun load(request: AdRequest)
}
