/*
 * Handles the outcome of a Play in-app review request. On success it launches the review flow with
 * the returned ReviewInfo. Otherwise it sends the activity to the app's store listing through
 * openLink. kind is not kept.
 */
package app.listener

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Answer to the Play in-app review request (the merged listener's kind 2): a granted request shows the review
 * flow; a failed one opens the app's store page instead, through the navigator's openLink.
 */
class ReviewCompleteListener(
    private val openLink: (Activity, String) -> Unit,
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    kind: Int,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // task.result is read only on this branch, because Task.getResult throws when the task
            // failed.
            reviewManager.launchReviewFlow(activity, task.result)
        } else {
            openLink(activity, "http://play.google.com/store/apps/details?id=com.valtavo.onesvpn")
        }
    }
}
