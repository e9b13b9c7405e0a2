/*
 * Reacts to each value from a collected flow in one of five ways, chosen once by the constructor's
 * index, with the target cast to whatever that branch expects. Branch 0 routes a text either to a
 * fragment action or to its message events. Branch 1 forwards a number as a float. Branch 2 starts
 * stylus handwriting on newer SDKs. Branch 3 derives and publishes a subscription status from
 * purchases. Any other index checks a store's state before calling into it.
 */
package app.vpn.presentation

import android.os.Build
import android.view.View
import androidx.datastore.preferences.protobuf.r0_2
import base.BaseFragment
import base.Message
import billing.Purchase
import kotlinx.coroutines.flow.FlowCollector
import logger.DefaultLogger
import subscription.ActiveSubscription
import subscription.NoSubscription
import subscription.SubscriptionStatus
import subscription.SubscriptionStatusHolder

/**
 * Flow collector whose behaviour is selected by [index]; [target] is the object it updates.
 */
class ActionCollector(
    val target: Any?,
    val index: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Every branch casts both value and target without checks, so a mismatch between index and
        // what is collected fails with a ClassCastException on the first emit.
        when (index) {
            0 -> {
                val text = value as String
                val fragment: BaseFragment = target as VpnFragment
                // An exact match against the resolved resource text triggers the fragment action;
                // any other text, including an empty one, becomes a message.
                if (text == fragment.resolveString(2132017956, emptyArray())) {
                    fragment.handleAction(KnownMessageAction)
                } else {
                    // tryEmit does not suspend, so this branch never waits for message consumers.
                    fragment.messageEvents.tryEmit(Message(0L, text, null, 30))
                }
            }
            1 -> {
                // Any Number is accepted; for example an Int 3 arrives as 3.0f.
                val floatValue = (value as Number).toFloat()
                (target as W0.C0_2).b.j(floatValue)
            }
            2 -> {
                val session = target as Z.p_2
                // Below SDK 34 the value is ignored and nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.B().startStylusHandwriting(session.b as View)
                }
            }
            3 -> {
                val purchases = value as List<Purchase>
                // An empty purchase list gives NoSubscription, because any() is false with nothing
                // to test.
                val status: SubscriptionStatus = if (purchases.any { r0_2.B(it.token) }) {
                    ActiveSubscription
                } else {
                    NoSubscription
                }
                val holder = target as SubscriptionStatusHolder
                (holder.logger as DefaultLogger).log(
                    holder.logTag,
                    "Switch SubscriptionStatus: current=${holder.current}, new=$status",
                    null
                )
                // The log line above runs first, so it shows the previous status; current is then
                // set before the flow, so a collector woken by the flow reads the same status from
                // current.
                holder.current = status
                holder.statusFlow.value = status
            }
            else -> {
                val store = target as j2.P_2
                // The call is skipped while the store's state is an a0_2.
                if (store.h.b() !is j2.a0_2) {
                    j2.P_2.e(store, true)
                }
            }
        }
    }
}
