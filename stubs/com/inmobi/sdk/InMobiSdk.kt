// Stand-in for the InMobi SDK's entry (not on Maven Central) that only SwitchTask (kind 28) calls: a is its deferred
// init step, whose work the call does not show (empty).
package com.inmobi.sdk

import android.content.Context
import org.json.JSONObject

interface SdkInitializationListener

object InMobiSdk {
    @JvmStatic
    fun a(context: Context, listener: SdkInitializationListener, accountId: String, consent: JSONObject) {}
}
