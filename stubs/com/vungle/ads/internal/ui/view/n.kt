// Stand-in for the Vungle SDK's R8-renamed media view: a(view, left, right) sets its volume.
package com.vungle.ads.internal.ui.view

class n {
    @JvmField var left = 1f
    @JvmField var right = 1f

    companion object {
        @JvmStatic fun a(view: n, left: Float, right: Float) {
            view.left = left
            view.right = right
        }
    }
}
