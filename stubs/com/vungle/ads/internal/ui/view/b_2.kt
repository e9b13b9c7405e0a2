// Stand-in for the Vungle SDK's R8-renamed volume listener: a(left, right).
package com.vungle.ads.internal.ui.view

interface b_2 {
    fun a(left: Float, right: Float)
}
