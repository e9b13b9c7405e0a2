// Stand-in for the Yandex Mobile Ads SDK's InitializationListener (not on Maven Central).
package com.yandex.mobile.ads.common

interface InitializationListener {
    fun onInitializationCompleted()
}
