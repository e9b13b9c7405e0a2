/*
 * Starts activities for navigation: a static home hand-off used by the splash, and an instance
 * method that opens URLs.
 */
package proxy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.valtavo.presentation.features.home.HomeActivity

/** The app's navigator: opens the home screen once the splash is done, and links in the browser. */
class ProxyService {

    fun openLink(activity: Activity, url: String) {
        // Throws ActivityNotFoundException when no installed app handles the URL.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /**
         * Opens the home screen (asking it to show the user agreement when [showUserAgreement]), passing on a ones:// link the splash was started with, and closes
         * the splash, so back does not return to it.
         */
        @JvmStatic
        fun goToHome(activity: Activity, navigator: ProxyService, showUserAgreement: Boolean = false) {
            val intent = Intent(activity, HomeActivity::class.java).putExtra("EXTRA_SHOW_USER_AGREEMENT", showUserAgreement)
            val data = activity.intent?.data
            // Only the ones scheme is forwarded, compared case-sensitively; other links are
            // dropped.
            if (data != null && data.scheme == "ones") {
                intent.putExtra("EXTRA_ONES_DEEP_LINK_URI", data.toString())
            }
            activity.startActivity(intent)
            // Finishes after any running exit transition instead of cutting it off.
            activity.finishAfterTransition()
        }
    }
}
