/*
 * Loads ad configuration by passing the controller's ad state flow to AdConfigLoader.load.
 */
package ads.interstitial

import aa.AdConfigLoader

internal class LoadConfigCoroutine(private val controller: InterstitialAdManager) {
    suspend operator fun invoke() = AdConfigLoader.load(controller.adStateFlow)
}
