/*
 * Keeps the one attached GlobalSettings in a volatile companion field and exposes the mediation's
 * shared services around it. Only attach sets that field, and instance throws until then. Every
 * service here built with a context provider reaches its context through instance, so its
 * system-backed reads fail before attach. The privacy info, device services and session values
 * live in the companion, so they outlast a re-attach to another application.
 */
package com.velvovik.internal.services

import android.app.Application
import android.content.Context
import com.velvovik.adapters.exchange.rendering.utils.exposure.AdContext

/** The mediation's services for the application it is attached to. */
class GlobalSettings private constructor(val adContext: AdContext) {

    fun getContext(): Context = adContext.getContext()

    fun context(): Context = getContext()

    companion object {
        @Volatile
        private var current: GlobalSettings? = null

        @JvmStatic
        val privacyInfo = PrivacyInfo()

        @Volatile
        @JvmStatic
        var debugMode = false

        /** Attaches the mediation to the application; attaching again to the same application keeps the services. */
        @JvmStatic
        @Synchronized
        fun attach(context: Context): GlobalSettings {
            // A context whose applicationContext is not an Application throws ClassCastException
            // here.
            val application = context.applicationContext as Application
            // The same Application object keeps the current settings. A different one replaces
            // them, while the companion's services stay as they are.
            current?.takeIf { it.getContext() === application }?.let { return it }
            return GlobalSettings(AdContext(application)).also { current = it }
        }

        @JvmStatic
        val isAttached: Boolean get() = current != null

        @JvmStatic
        val instance: GlobalSettings
            get() = current ?: throw IllegalStateException("The mediation is not attached to an application")

        val adContext: AdContext get() = instance.adContext

        val contextService: AdContext get() = adContext

        /** The source the mediation's own log lines are tagged with. */
        val logger: GlobalSettings get() = instance

        @JvmStatic
        fun isDebugMode(): Boolean = debugMode

        /** Test mode asks bidders for test bids. */
        @Volatile
        @JvmStatic
        var testMode = false

        @JvmStatic
        fun isTestMode(): Boolean = testMode

        val privacy: PrivacyInfo get() = privacyInfo
        val deviceInfo = DeviceInfo { instance.getContext() }
        val device: DeviceInfo get() = deviceInfo

        /** The mediation's HTTP client, the one its bid requests go through. */
        val httpClient get() = com.velvovik.internal.http.HttpRequestTask.client
        val network = NetworkService { instance.getContext() }
        val geo = GeoInfo { instance.getContext() }
        val location: GeoInfo get() = geo
        val consent = ConsentStrings { instance.getContext() }
        // Prints at least two and at most four decimals with a dot: 12 gives "12.00", 1.5 gives
        // "1.50" and 0.123456 gives "0.1235".
        val priceFormat = java.text.DecimalFormat("0.00##", java.text.DecimalFormatSymbols(java.util.Locale.US))

        /** The app's own id of its user, when it set one. */
        @Volatile var userId: String? = null

        /** Ads shown in this session, and the session; null before it starts. */
        @Volatile var impDepth = 0
        @Volatile var session: AdSession? = null
    }
}
