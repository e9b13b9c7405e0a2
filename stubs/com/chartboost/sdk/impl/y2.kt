// Stand-in for the Chartboost SDK's R8-renamed success hook y2: a(owner, result) keeps the last result.
package com.chartboost.sdk.impl

object y2 {
    @JvmField var result: Any? = null

    @JvmStatic fun a(owner: i6._c, data: Any?) {
        result = data
    }
}
