/*
 * Asks the activity's banner host to show a banner built from the ad request's message, action and
 * duration. The first callback is DeferredTask kind 0, which passes the request's tag, when
 * non-null, to the activity's view model.
 */
package app.activity

import app.base.SnackbarMessage as AdRequest
import app.lambdas.ProxyArgs

import com.valtavo.presentation.base.activity.BaseActivity

suspend fun BaseActivity<*>.showAd(request: AdRequest) {
    bannerHost.showBanner(
        request.message,
        request.action,
        DeferredTask(0, this, request)::invoke,
        ProxyArgs(26, this, request)::invoke,
        request.duration,
        true,
    )
}
