// Stand-in for the ad SDK's in-app browser service (not in the tree): it opens the URL in the device's browser.
package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

object ProxyService {
    @JvmStatic
    fun openUrl(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
