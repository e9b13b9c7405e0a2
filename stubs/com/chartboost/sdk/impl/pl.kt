// Stand-in for the Chartboost SDK's R8-renamed view class pl; b_2 is its close callback a().
package com.chartboost.sdk.impl

class pl {
    interface b_2 {
        fun a()
    }
}
