// Stand-ins for AppLovin's shaded OkHttp (com.applovin.shadow.okhttp3, not on Maven Central): Call and the EventListener factory.
package com.applovin.shadow.okhttp3

interface Call

abstract class EventListener {
    fun interface Factory {
        fun create(call: Call): EventListener
    }
}
