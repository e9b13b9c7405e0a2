/*
 * Holds the app-wide subscription status as a plain field and as a state flow, both starting at
 * NoSubscription.
 */
package subscription

import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

/** Whether the user's Play purchases hold an active subscription. */
sealed interface SubscriptionStatus

data object ActiveSubscription : SubscriptionStatus

data object NoSubscription : SubscriptionStatus

/**
 * Keeps the current subscription status for the whole app; [statusFlow] publishes each switch
 * (the purchases collector sets [current] first, then the flow).
 */
class SubscriptionStatusHolder(val logger: Logger) {
    val logTag: String = SubscriptionStatusHolder::class.java.simpleName

    var current: SubscriptionStatus = NoSubscription

    /**
     * A StateFlow ignores an update equal to its current value, so setting the same status twice
     * notifies collectors only once.
     */
    val statusFlow: MutableStateFlow<SubscriptionStatus> = MutableStateFlow(NoSubscription)
}
