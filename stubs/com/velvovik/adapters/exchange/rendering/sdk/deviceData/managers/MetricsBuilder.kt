// Stand-in for an R8-renamed event-store type (the client metrics builder) under the name the code gives it.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers

class MetricsBuilder {
    @JvmField var window: Any? = null
    @JvmField var sourceMetrics: MutableList<Any>? = null
    @JvmField var globalMetrics: Any? = null
    @JvmField var namespace: String = ""
}
