// Stand-in for the Bigo Ads SDK's entry class (sg.bigo.ads.BigoAdSdk), an outside ad network SDK that Maven Central
// does not serve. Called members only: it starts for the app id of its config and then tells its listener.
package sg.bigo.ads

import android.content.Context
import sg.bigo.ads.api.AdConfig

object BigoAdSdk {
    fun interface InitListener {
        fun onInitialized()
    }

    @Volatile private var appId: String? = null

    /**
     * A fixed string in this stub, whatever build runs, where the SDK reports its own version
     * name.
     */
    @JvmStatic
    fun getSDKVersionName(): String = "5.1.0"

    @JvmStatic
    fun isInitialized(): Boolean = appId != null

    @JvmStatic
    fun initialize(context: Context, config: AdConfig, listener: InitListener) {
        appId = config.appId
        listener.onInitialized()
    }
}
