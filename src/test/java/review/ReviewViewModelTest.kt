/*
 * Shadows ReviewManagerFactory so that create returns whichever LaunchCountingReviewManager the
 * test stored in the companion. The test stores it before any tap, so the prompt's positive answer
 * reaches the counting fake. instrumentedPackages lets Robolectric apply the shadow to classes in
 * the Play review package. answerPrompt drives the drawer and the dialog with the app's test
 * helpers. Each answer is judged by three things: whether the prompt is still added, the launch
 * count, and UserPrefsStorage.isTimeForReview.
 */
package review

import android.app.Activity
import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.onesvpn.R
import com.valtavo.onesvpn.VpnApp
import com.valtavo.onesvpn.click
import com.valtavo.onesvpn.clickTopBar
import com.valtavo.onesvpn.openHome
import com.valtavo.onesvpn.pump
import com.valtavo.presentation.features.home.review.ReviewFragment
import injection.ComponentHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import result.Success

/** The review prompt from the drawer's rate entry: a negative answer closes it, a positive one runs Play's review flow. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowVpnBuilder::class, ReviewViewModelTest.ShadowReviewManagerFactory::class],
    instrumentedPackages = ["com.google.android.play.core.review"],
    qualifiers = "w411dp-h891dp",
)
class ReviewViewModelTest {

    /**
     * Typed as VpnApp, so the manifest's application must be that class, or this cast fails.
     */
    private val app = ApplicationProvider.getApplicationContext<VpnApp>()

    /** Play's review service as the Play library's own fake plays it, counting the flows it shows. */
    class LaunchCountingReviewManager(context: Context) : FakeReviewManager(context) {
        var launched = 0

        override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> {
            // Counts the launch before delegating, so a launch is counted even if the fake's flow
            // fails.
            launched++
            return super.launchReviewFlow(activity, info)
        }
    }

    @Implements(ReviewManagerFactory::class)
    class ShadowReviewManagerFactory {
        companion object {
            /**
             * Must be set before anything calls create, or reading it throws
             * UninitializedPropertyAccessException.
             */
            lateinit var manager: LaunchCountingReviewManager

            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = manager
        }
    }

    /** Opens the drawer, taps its rate entry, answers the prompt with [answer] and hands back the prompt. */
    private fun answerPrompt(host: NavHostFragment, answer: Int): ReviewFragment {
        // Assumes the nav host's first child fragment is the home screen; requireView throws if it
        // has no view yet.
        val home = host.childFragmentManager.fragments.first().requireView()
        assertTrue(clickTopBar(home, end = false))
        pump()
        assertTrue(click(home, app.getString(R.string.drawer_rate)))
        pump()
        // The prompt is taken as the newest child fragment, and the cast fails if anything else
        // was added last.
        val prompt = host.childFragmentManager.fragments.last() as ReviewFragment
        // The dialog's buttons live in its own window, not in the activity's views, so the click
        // searches the dialog's decor view.
        assertTrue(click(prompt.requireDialog().window!!.decorView, app.getString(answer)))
        pump()
        return prompt
    }

    @Test
    fun aNegativeAnswerClosesThePromptAndAPositiveOneRunsPlaysReviewFlow() = openHome { vpn ->
        val reviews = LaunchCountingReviewManager(app)
        ShadowReviewManagerFactory.manager = reviews
        val storage = ComponentHolder.appComponent.resourcesProvider.get() as UserPrefsStorage
        val host = vpn.requireParentFragment() as NavHostFragment

        // A negative answer must close the prompt, launch no flow and leave isTimeForReview still
        // true.
        assertFalse(answerPrompt(host, R.string.review_negative).isAdded)
        assertEquals(0, reviews.launched)
        assertEquals(Success(true), runBlocking { storage.isTimeForReview() })

        // A positive answer must close the prompt, launch exactly one flow and turn
        // isTimeForReview to false.
        assertFalse(answerPrompt(host, R.string.review_positive).isAdded)
        assertEquals(1, reviews.launched)
        assertEquals(Success(false), runBlocking { storage.isTimeForReview() })
    }
}
