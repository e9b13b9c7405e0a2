// Stand-in for the Chartboost SDK's R8-renamed ad-view controller behind its fullscreen activity; closed once closed.
package com.chartboost.sdk.impl

class l_2 {
    @JvmField var closed = false
}
