// Stand-in for a renamed name of the exchange's MRAID rendering that only SwitchTask (kinds 22 and 23) uses: the
// interstitial view's router, with its MRAID controller and web view, that expands the creative. Called members only.
package app.dispatch2

import android.content.Context
import com.applovin.mediation.adapters.c_2

interface ViewRouter {
    val mraidController: Any?
    val webView: Any?

    fun expand(context: Context, callback: c_2)
}
