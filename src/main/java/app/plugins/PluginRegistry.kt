/*
 * Looks up an ad plugin by platform key among injected providers and casts the provided instance
 * to the type that kind selects. A missing key yields null, and an instance of another type throws
 * ClassCastException.
 */
package app.plugins

import app.ads.InitializerPlugin as InterstitialAdPlugin
import app.ads.InterstitialAdPlugin as InterstitialAdManager
import app.ads.manager.AdManager
import app.plugins.api.AdPlugin
import javax.inject.Provider

class PluginRegistry(
    private val plugins: Map<String, Provider<*>>,
    private val kind: Int,
) {
    fun getPlugin(platform: String): AdPlugin? {
        return when (kind) {
            0 -> plugins[platform]?.get() as AdManager?
            1 -> plugins[platform]?.get() as InterstitialAdManager?
            else -> plugins[platform]?.get() as InterstitialAdPlugin?
        }
    }
}
