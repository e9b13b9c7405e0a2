/*
 * A bound function reference with no arguments: invoke dispatches on action to one of four
 * view-model click handlers, casting the bound receiver to the matching view model, and returns
 * Unit.
 */
package app.core

import app.factory.SubscriptionViewModel
import app.server.VpnServersViewModel
import functions.Thunk
import kotlin.jvm.internal.FunctionReferenceImpl
import reflection.FunctionHandle

/** Bound no-argument function reference (R8-merged); [action] picks the member it calls: 8 the server list's clear,
 * 16-18 the subscription screen's back, privacy and terms. */
class ClickCallbackRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val action: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Thunk, FunctionHandle {
    override fun invoke(): Any? {
        // An unknown action, or a receiver of the wrong view-model type, throws rather than doing
        // nothing; for example, action 17 with a VpnServersViewModel receiver fails the cast.
        when (action) {
            8 -> (receiver as VpnServersViewModel).onClearClicked()
            16 -> (receiver as SubscriptionViewModel).onBackPressed()
            17 -> (receiver as SubscriptionViewModel).onPrivacyClicked()
            18 -> (receiver as SubscriptionViewModel).onTermsClicked()
            else -> throw IllegalStateException("No member for action $action")
        }
        return Unit
    }
}
