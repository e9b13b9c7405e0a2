package app.activity

import app.presentation.AdRequest

import com.valtavo.presentation.base.activity.BaseActivity

suspend fun BaseActivity.showAd(request: AdRequest) {
    // The deferred task with kind 0 forwards the request's action to the view model.
    bannerAdManager.showBanner(
        request.adUnitId,
        request.format,
        DeferredTask(0, this, request),
        N4.w_2(26, this, request),
        request.placement,
        true,
    )
}
