// Stand-in for the Unity Ads SDK's IUnityAdsTokenListener (not on Maven Central).
package com.unity3d.ads

interface IUnityAdsTokenListener {
    fun onUnityAdsTokenReady(token: String)
}
