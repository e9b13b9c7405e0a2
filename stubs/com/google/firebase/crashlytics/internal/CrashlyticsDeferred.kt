// Stand-ins for Crashlytics' deferred component proxies (not on Maven Central): they keep the provider once it is available.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider

class CrashlyticsNativeComponentDeferredProxy {
    @JvmField var provider: Provider<Any?>? = null

    companion object {
        @JvmStatic
        fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<Any?>) {
            proxy.provider = provider
        }
    }
}

/** Receives the Remote Config component once it is available. */
fun interface CrashlyticsRemoteConfigListener {
    fun onRemoteConfigAvailable(component: Any?)
}

object RemoteConfigDeferredProxy {
    @JvmStatic
    fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<Any?>) {
        listener.onRemoteConfigAvailable(provider.get())
    }
}
