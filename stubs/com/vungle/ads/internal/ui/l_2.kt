// Stand-in for the Vungle SDK's R8-renamed ad activity helper: a(owner, view, insets) takes the insets as they come.
package com.vungle.ads.internal.ui

import androidx.core.view.WindowInsetsCompat

class l_2 {
    companion object {
        @JvmStatic fun a(owner: l_2, view: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
    }
}
