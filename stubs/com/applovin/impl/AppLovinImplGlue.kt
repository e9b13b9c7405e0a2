// Stand-ins for R8-renamed AppLovin SDK internals (com.applovin.impl, an ad SDK Maven Central does not serve) that only
// SwitchTask (kinds 8-11, 13, 15, 16 and 20) calls: the static bodies of the SDK's own deferred calls. Called members only. v2_2.y
// tells the ad view's event listener that the ad failed to display; the others do SDK-internal work that the call does
// not show (native-ad click handling, ad-view clicks, a JSON config step, a full-screen show step, the consent-flow
// step, an internal log step), so their bodies are empty.
package com.applovin.impl

import android.app.Activity
import android.net.Uri
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject

class g1_2 {
    companion object {
        @JvmStatic fun c(self: g1_2, ad: AppLovinNativeAdImpl, activity: Activity, uri: Uri) {}

        @JvmStatic fun d(self: g1_2, view: com.applovin.impl.adview.a_2, activity: Activity, uri: Uri) {}
    }
}

class f2_2

class g2_2 {
    companion object {
        @JvmStatic fun a(self: g2_2, key: String, step: f2_2, json: JSONObject) {}
    }
}

class j_2 {
    class b_2

    companion object {
        @JvmStatic fun a(self: j_2, listener: b_2, first: String, second: String) {}
    }
}

class i_2

class m0_2

class s1_2 {
    companion object {
        @JvmStatic fun e(self: s1_2, tag: String, message: String, error: Throwable) {}
    }
}

object v2_2 {
    @JvmStatic
    fun y(listener: AppLovinAdViewEventListener, ad: AppLovinAd, view: AppLovinAdView, code: AppLovinAdViewDisplayErrorCode) =
        listener.adFailedToDisplay(ad, view, code)
}
