package com.velvovik.internal.content.nativead

import errors.AdError

/** A load waiting on its adapter's initialization. */
interface NativeAdLoader {
    fun onInitSuccess()
    fun onError(error: AdError)
}
