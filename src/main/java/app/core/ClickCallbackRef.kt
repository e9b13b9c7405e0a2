package app.core

import app.server.VpnServersViewModel
import functions.Thunk
import kotlin.jvm.internal.FunctionReferenceImpl
import reflection.FunctionHandle

/** Bound no-argument function reference (R8-merged); [action] picks the member it calls: 8 the server list's clear. */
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
        when (action) {
            8 -> (receiver as VpnServersViewModel).onClearClicked()
            else -> throw IllegalStateException("No member for action $action")
        }
        return Unit
    }
}
