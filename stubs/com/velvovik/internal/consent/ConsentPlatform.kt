// Stand-ins for the CAS SDK's consent internals (the mediation core is an ad service): the consent manager with its
// status, pending flow, platform and mode, and the consent platforms it creates (a simple GDPR one, or one over
// Google's User Messaging Platform). What a platform runs inside the SDK does not show, so run does nothing.
package com.velvovik.internal.consent

import android.content.Context
import android.util.Log
import flow.ConsentFlow
import logging.LogUtils

class ConsentManager {
    @Volatile var status = 0
    @Volatile var pendingFlow: ConsentFlow? = null
    @Volatile var platform: ConsentPlatform? = null
    @Volatile var platformMode = 0
    @Volatile var platformCreated = false

    /** The code the last flow ended with. */
    @Volatile var flowResult: Int? = null
        private set

    fun completeFlow(code: Int) {
        flowResult = code
    }

    fun logStatus(code: Int) = LogUtils.log(this, "Consent status $code", Log.DEBUG)
}

abstract class ConsentPlatform : Runnable {
    @Volatile var settings: Any? = null
    @Volatile var callback: Any? = null
    @Volatile var state = 0

    override fun run() {}
}

class SimpleGdprPlatform : ConsentPlatform()

class UmpPlatform(@JvmField val context: Context) : ConsentPlatform()

object UmpPlatformFactory {
    @JvmStatic
    fun create(context: Context): ConsentPlatform = UmpPlatform(context)
}
