/*
 * Runs the compiled SubscriptionContentLambda body for the fragment inside the current
 * composition.
 */
package subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.factory.SubscriptionContentLambda
import com.valtavo.presentation.features.home.subscription.SubscriptionFragment
import runtime.Composer

/** The fragment's content: the compiled body (SubscriptionContentLambda kind 1) draws the screen in the app theme. */
@Composable
fun SubscriptionScreenContent(fragment: SubscriptionFragment) {
    // The current composer is wrapped in the app's Composer type before the body is invoked.
    SubscriptionContentLambda(fragment, 1).invoke(Composer(currentComposer), 0)
}
