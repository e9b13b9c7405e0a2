// Stand-in for the holder of a full-screen ad whose show DispatchTask (kind 13) posts with the activity: the ad,
// which shows itself on that activity. Called members only.
package app.ads

import android.app.Activity

class AdPresenter(@JvmField val ad: Ad) {
    fun interface Ad {
        fun show(activity: Activity)
    }
}
