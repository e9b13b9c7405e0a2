/*
 * Reads device-wide facts through the attached GlobalSettings. Everything except isAdAppRequired
 * throws IllegalStateException while the mediation is not attached.
 */
package com.velvovik.internal.services

import android.content.res.Configuration
import com.velvovik.sdk.base.Main

/** Device-wide ad settings derived from the attached application. */
object AdsSettings {
    /** Ads need the application the mediation is attached to. */
    @JvmStatic
    fun isAdAppRequired(): Boolean = GlobalSettings.isAttached

    /** The device form: 0 phone, 1 tablet, 4 television, 5 watch. */
    @JvmStatic
    val currentPlatform: Int
        get() {
            val config = GlobalSettings.instance.getContext().resources.configuration
            // The UI mode type picks television and watch first, and any other mode falls to
            // screen size. A smallest width of 720 dp gives 1, and 411 dp gives 0.
            return when (config.uiMode and Configuration.UI_MODE_TYPE_MASK) {
                Configuration.UI_MODE_TYPE_TELEVISION -> 4
                Configuration.UI_MODE_TYPE_WATCH -> 5
                else -> if (config.smallestScreenWidthDp >= 600) 1 else 0
            }
        }

    /** Runs the task on the main thread when an activity is in front; false when there is none. */
    @JvmStatic
    fun startTaskIfActivityReady(task: Runnable): Boolean {
        // The check runs on the caller's thread, and true means only that the task was passed to
        // Main.runOnUiThread.
        if (GlobalSettings.adContext.getActivity() == null) return false
        Main.runOnUiThread(task)
        return true
    }
}
