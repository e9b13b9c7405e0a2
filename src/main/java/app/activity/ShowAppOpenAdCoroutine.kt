/*
 * Shows an app-open ad through appOpenAdManager and logs whether it succeeded or failed. It
 * returns with a log line and no ad when the activity is already finishing or destroyed.
 */
package app.activity

import result.Failure
import result.Success

import com.valtavo.presentation.base.activity.BaseActivity

suspend fun BaseActivity<*>.showAppOpenAd() {
    if (isFinishing || isDestroyed) {
        logger.log(logTag, "showAppOpenAd: activity was destroyed before showing ad", null)
        return
    }

    when (val result = appOpenAdManager.showAd(this)) {
        is Success -> {
            logger.log(logTag, "showAppOpenAd: success", null)
        }
        is Failure -> {
            val cause = result.error
            logger.log(logTag, "showAppOpenAd: failure=$cause", null)
        }
    }
}
