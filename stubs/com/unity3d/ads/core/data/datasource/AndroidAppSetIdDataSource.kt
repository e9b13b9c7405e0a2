// Stand-in for the Unity Ads SDK's AndroidAppSetIdDataSource (not on Maven Central): hands the App Set id result to its continuation.
package com.unity3d.ads.core.data.datasource

import functions.SuspendFunction

object AndroidAppSetIdDataSource {
    @JvmStatic
    fun a(continuation: SuspendFunction, result: Any?) {
        continuation.invoke(result)
    }
}
