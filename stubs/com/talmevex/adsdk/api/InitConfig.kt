// Stand-in for the Talmevex ad SDK init config (com.talmevex.adsdk.api.InitConfig). Called members only.
package com.talmevex.adsdk.api

class InitConfig private constructor(val appId: String) {
    class Builder {
        private var appId = ""
        fun setAppId(appId: String) = apply { this.appId = appId }
        fun build() = InitConfig(appId)
    }
}
