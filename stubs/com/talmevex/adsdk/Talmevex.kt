// Stand-in for the Talmevex ad SDK entry class (com.talmevex.adsdk.Talmevex), an outside ad network SDK that
// Maven Central does not serve. Called members only; it initializes at once and keeps the privacy flags it is given.
package com.talmevex.adsdk

import android.content.Context
import com.talmevex.adsdk.api.InitConfig

object Talmevex {
    interface InitListener {
        fun onInitSuccess()
        fun onInitFail(code: Int, message: String?)
    }

    @Volatile private var initialized = false
    @JvmStatic var childDirected: Boolean? = null; private set
    @JvmStatic var gdprConsent: Boolean? = null; private set
    @JvmStatic var ccpaConsent: Boolean? = null; private set

    @JvmStatic
    fun getSDKVersionName(): String = "2.1.0"

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun initialize(context: Context, config: InitConfig, listener: InitListener) {
        if (config.appId.isBlank()) {
            listener.onInitFail(1, "Empty app id")
            return
        }
        initialized = true
        listener.onInitSuccess()
    }

    @JvmStatic
    fun setDirectToChildFlag(context: Context, flag: Boolean) {
        childDirected = flag
    }

    @JvmStatic
    fun setGDPRFlag(context: Context, flag: Boolean) {
        gdprConsent = flag
    }

    @JvmStatic
    fun setCCPAFlag(context: Context, flag: Boolean) {
        ccpaConsent = flag
    }
}
