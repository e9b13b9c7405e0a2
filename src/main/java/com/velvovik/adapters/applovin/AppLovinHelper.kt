/*
 * Static helpers shared by the AppLovin adapters. They read semicolon-separated lists of
 * extra-parameter keys from an ad request, translate MAX errors into the mediation layer's
 * AdError, and turn a loaded MaxAd into an integer network id. The key helpers build their lookup
 * name from the request's network key, so they return null when that extra is absent. getNetworkId
 * asks an a3_2 ad for its adapter class name first, then falls back to the waterfall's loaded
 * response, and finally maps the short adapter name to a fixed id.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxNetworkResponseInfo
import com.velvovik.internal.content.nativead.AdRequest
import com.velvovik.internal.services.GlobalSettings
import errors.AdError

abstract class AppLovinHelper {
    companion object {
        @JvmStatic
        fun getTrueExtraKeys(request: AdRequest): List<String>? {
            // For example, a network key "x" looks up the extra "x_extra_keys_true", and a value
            // "a;b" yields the list ["a", "b"].
            val trueKeys = request.network.getKey() + "_extra_keys_true"
            return request.getExtraString(trueKeys)?.split(";")
        }

        @JvmStatic
        fun getFalseExtraKeys(request: AdRequest): List<String>? {
            // Same lookup as the true-key helper but with the "_extra_keys_false" suffix;
            // NativeAdLoader sets each returned key to "false".
            val falseKeys = request.network.getKey() + "_extra_keys_false"
            return request.getExtraString(falseKeys)?.split(";")
        }

        @JvmStatic
        fun MaxError.toAdError(): AdError {
            // Listed MAX codes map to fixed AdError constants or codes. Any other code keeps the
            // mediated network's message when it is non-empty, and otherwise the MAX message,
            // under code 0.
            return when (code) {
                -5603 -> AdError(10, "Ad Unit ID is invalid or disabled")
                -5602 -> AdError(1, message)
                -5214 -> AdError.INTERNAL_ERROR
                -5213 -> AdError.NOT_READY
                -5205 -> AdError.NOT_READY

                -5001 -> {
                    val msg = message
                    // A -5001 whose message starts with "MAX" is treated as no fill; any other
                    // -5001 keeps its message under code 0.
                    if (msg.startsWith("MAX")) AdError.NO_FILL
                    else AdError(0, message)
                }

                -1009 -> AdError.NO_CONNECTION

                -1 -> {
                    val message2 = message
                    // Code 10 is given only to "Disabled ad format" messages, the same code used
                    // for -5603; every other -1 error gets code 0.
                    val errorType = if (message2.startsWith("Disabled ad format")) 10 else 0
                    val message3 = mediatedNetworkErrorMessage
                    // ifEmpty falls back to the MAX message when the mediated network supplied
                    // none.
                    AdError(errorType, message3.ifEmpty { message })
                }

                204 -> AdError.NO_FILL
                -1001 -> AdError.TIMEOUT
                -1000 -> AdError.NO_CONNECTION
                -24 -> AdError.NOT_READY
                -23 -> AdError(12, null)
                else -> {
                    val message3 = mediatedNetworkErrorMessage
                    AdError(0, message3.ifEmpty { message })
                }
            }
        }

        @JvmStatic
        fun getNetworkId(ad: MaxAd): Int {
            // Adapter class name, taken from the ad itself when possible and otherwise from the
            // waterfall.
            var adapter: String? = null
            if (ad is a3_2) {
                // Only names ending in "MediationAdapter" are accepted here. Any exception thrown
                // by b() is swallowed, so the waterfall fallback below can still run.
                adapter = try {
                    ad.b()?.takeIf {
                        it.endsWith("MediationAdapter")
                    }
                } catch (_: Throwable) {
                    null
                }
                if (adapter == null && GlobalSettings.isDebugMode()) {
                    Log.e("CAS.AI_C", "Failed to get adapter class name")
                }
            }
            if (adapter == null) {
                // Uses the first waterfall response in the AD_LOADED state; a missing waterfall or
                // no loaded response leaves adapter null.
                adapter = ad.waterfall?.networkResponses?.firstOrNull {
                    it.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED
                }?.mediatedNetwork?.adapterClassName
                if (adapter == null) {
                    if (GlobalSettings.isDebugMode()) Log.w("CAS.AI_C", "(D) Not found adapter for loaded ad: ${ad.networkName}")
                    // With no adapter name at all, the id 5 is returned, the same id that
                    // "AppLovin" maps to below.
                    return 5
                }
            }
            // Drops the package and the 16-character "MediationAdapter" suffix when present. For example,
            // "a.b.GoogleMediationAdapter" gives "Google".
            val network = adapter.substring(
                adapter.lastIndexOf('.') + 1
            ).removeSuffix("MediationAdapter")
            if (GlobalSettings.isDebugMode()) Log.d("CAS.AI_C", "(D) Found network: $network")
            // Several names share an id; for example, "Pangle" and "ByteDance" both give 24, and
            // "Ogury" and "OguryPresage" both give 20.
            return when (network) {
                "Facebook" -> 9
                "Google" -> 0
                "Vungle" -> 1
                "HyprMX" -> 16
                "ALYsoNetwork" -> 25
                "Yandex" -> 15
                "UnityAds" -> 4
                "Chartboost" -> 3
                "Mintegral" -> 23
                "Pangle" -> 24
                "ByteDance" -> 24
                "BigoAds" -> 19
                "MDBigoAds" -> 19
                "Ogury" -> 20
                "OguryPresage" -> 20
                "Madex" -> 21
                "Maticoo" -> 27
                "YsoNetwork" -> 25
                "AppLovin" -> 5
                "IronSource" -> 14
                "Verve" -> 29
                "Smaato" -> 18
                "Inneractive" -> 11
                "InMobi" -> 10
                "MyTarget" -> 12
                "GoogleAdManager" -> 30
                "StartApp" -> 7
                "PubMatic" -> 33
                else -> {
                    // Unlisted adapters are logged even outside debug mode, and every one of them
                    // gets id 32.
                    Log.w("CAS.AI_C", "Loaded custom network: $network")
                    32
                }
            }
        }
    }
}
