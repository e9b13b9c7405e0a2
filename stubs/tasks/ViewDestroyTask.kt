// Stand-in for an R8-merged task class of the shipped build (tasks.ViewDestroyTask): kind 26 destroys a MAX banner
// view, posted so that it runs after the callback that asked for it.
package tasks

import android.view.View
import com.applovin.mediation.ads.MaxAdView

class ViewDestroyTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 26) (view as MaxAdView).destroy()
    }
}
