/*
 * Keeps a load pending on its adapter's init. Implementers write only onInitSuccess and onError,
 * and loadSourceAd and destroy reuse those two callbacks.
 */
package com.velvovik.internal.content.nativead

import errors.AdError

/** A load waiting on its adapter's initialization. */
interface NativeAdLoader {
    fun onInitSuccess()
    fun onError(error: AdError)

    /** Loads the ad itself: the load goes on as when its adapter is ready. */
    fun loadSourceAd() = onInitSuccess()

    /** Drops the load: it hears that it will not go on. */
    fun destroy() = onError(AdError(AdError.INTERNAL, "Load destroyed"))
}
