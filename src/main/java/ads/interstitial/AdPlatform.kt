/*
 * Names each supported ad network by a singleton. Its toString prints the class's simple name,
 * such as CasPlatform, not its registry key.
 */
package ads.interstitial

/** The ad network the app initialises; platformName is its key in the plugin registries. */
sealed class AdPlatform(val platformName: String) {
    object NoPlatform : AdPlatform("")
    object CasPlatform : AdPlatform("CAS")
    object AdMobPlatform : AdPlatform("ADMOB")
    object VunglePlatform : AdPlatform("VUNGLE")

    override fun toString(): String = javaClass.simpleName
}
