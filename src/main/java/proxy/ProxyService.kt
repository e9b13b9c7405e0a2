package proxy

import android.app.Activity
import android.content.Intent
import com.valtavo.presentation.features.home.HomeActivity

/** The splash's navigator: opens the home screen once the launch setup is done. */
class ProxyService {

    companion object {
        /**
         * Opens the home screen, passing on a ones:// link the splash was started with, and closes
         * the splash, so back does not return to it.
         */
        @JvmStatic
        fun goToHome(activity: Activity, navigator: ProxyService) {
            val intent = Intent(activity, HomeActivity::class.java)
            val data = activity.intent?.data
            if (data != null && data.scheme == "ones") {
                intent.putExtra("EXTRA_ONES_DEEP_LINK_URI", data.toString())
            }
            activity.startActivity(intent)
            activity.finishAfterTransition()
        }
    }
}
