// Stand-in for the AppLovin SDK's full-screen ad view observer (an ad SDK Maven Central does not serve); only
// SwitchTask (kind 14) names it.
package com.applovin.adview

class AppLovinFullscreenAdViewObserver
