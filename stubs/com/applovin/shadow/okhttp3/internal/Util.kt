// Stand-in for AppLovin's shaded OkHttp internals (com.applovin.shadow.okhttp3.internal.Util,
// not on Maven Central): the thread-factory helper and the event-listener factory.
package com.applovin.shadow.okhttp3.internal

object Util {
    /** A thread running runnable under name, daemon or not. */
    @JvmStatic
    fun b(name: String, daemon: Boolean, runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = daemon }

    /** The factory that hands every call the same listener. */
    @JvmStatic
    fun a(listener: com.applovin.shadow.okhttp3.EventListener, call: com.applovin.shadow.okhttp3.Call): com.applovin.shadow.okhttp3.EventListener = listener
}
