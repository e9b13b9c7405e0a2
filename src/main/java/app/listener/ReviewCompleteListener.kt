package app.listener

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import proxy.ProxyService

/**
 * Answer to the Play in-app review request (the merged listener's kind 2): a granted request shows the review
 * flow; a failed one opens the app's store page instead.
 */
class ReviewCompleteListener(
    private val navigator: ProxyService,
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    kind: Int,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
        } else {
            navigator.openLink(activity, "http://play.google.com/store/apps/details?id=com.valtavo.onesvpn")
        }
    }
}
