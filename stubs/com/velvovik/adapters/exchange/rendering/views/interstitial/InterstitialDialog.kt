// Stand-in for the exchange renderer's full-screen ad dialog (part of the ad SDK, not in the tree): it shows the
// interstitial view (and the reward layout, if any) and tells the view's listener when it shows and closes.
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.velvovik.adapters.exchange.api.rendering.InterstitialView
import java.util.Timer
import java.util.TimerTask

class InterstitialDialog(activity: Activity, val controller: InterstitialController, view: InterstitialView) :
    Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    var isClosed = false
    var isPendingClosing = false
    var closeTask: TimerTask? = null
    var elapsedTime = 0
    var skipOffset = -1
    var isRewarded = false
    var handler: Handler? = null
    var timer: Timer? = null
    var rewardLayout: RelativeLayout? = null
    var showsVideo = false
    var interstitialView: InterstitialView? = view
    val adContainer = FrameLayout(activity)

    init {
        setContentView(adContainer)
        setOnDismissListener { close() }
    }

    override fun show() {
        val view = interstitialView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        adContainer.addView(view)
        rewardLayout?.let { adContainer.addView(it) }
        super.show()
        view.interstitialViewListener?.onAdViewShown()
    }

    /** Closes once; a rewarded ad earns its reward as it closes. */
    private fun close() {
        if (isClosed) return
        isClosed = true
        timer?.cancel()
        val listener = interstitialView?.interstitialViewListener ?: return
        if (isRewarded) listener.onAdViewRewarded()
        listener.onAdViewClosed()
    }
}

/** The back key closes the ad's dialog. */
class InterstitialKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) dialog.dismiss()
        return true
    }
}
