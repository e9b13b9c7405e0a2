// Stand-in for the AppLovin SDK's ImageViewUtils (an ad SDK Maven Central does not serve): b shows the image at the
// uri in the image view, as SwitchTask (kind 19) calls it.
package com.applovin.impl.sdk.utils

import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.l_2

object ImageViewUtils {
    @JvmStatic
    fun b(url: String, sdk: l_2, imageView: ImageView, uri: Uri) = imageView.setImageURI(uri)
}
