/*
 * Plays one of two roles, chosen by the constructor. Built with a connector and a continuation, it
 * resumes that continuation once, with the result of whichever billing callback arrives first.
 * Built with an initial value, it has no continuation, so the billing callbacks do nothing. In
 * that role c holds the state and e carries it to observers.
 */
package com.velvovik.adapters.exchange.rendering.utils.exposure

import android.os.Looper
import androidx.datastore.preferences.protobuf.r0_2
import androidx.lifecycle.L_2
import app.billing2.BillingServiceConnector
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import errors.BillingError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import result.Failure
import result.Result

/**
 * R8 merged two of the app's classes here. Built with a connector and a continuation it is the
 * billing connection listener, resuming the waiting connect call once with the setup outcome.
 * Built with a value it is a screen-state holder: [c] is the current state, [G] replaces it and
 * [e] publishes it to the screen. The CAS SDK's manager start also holds its CAS id in [d] and its
 * init callback in [c].
 */
class a_2 : BillingClientStateListener {
    private val connector: BillingServiceConnector?
    private var continuation: Continuation<Any?>?
    private val data: L_2<Any?>

    /**
     * The current state. G sets it at once, on any thread.
     */
    @JvmField
    var c: Any?

    /** The CAS id while it is the CAS SDK's pending manager start, whose init callback is [c]. */
    @JvmField
    var d: Any? = null

    @JvmField
    val e: L_2<Any?>

    // The connect call's result type is inferred from its other branch, so any continuation is taken.
    @Suppress("UNCHECKED_CAST")
    constructor(connector: BillingServiceConnector, continuation: Continuation<*>) {
        this.connector = connector
        this.continuation = continuation as Continuation<Any?>
        this.c = null
        this.data = L_2()
        this.e = data
    }

    constructor(initial: Any?) {
        this.connector = null
        this.continuation = null
        this.c = initial
        this.data = L_2(initial)
        this.e = data
    }

    /** Replaces the current state and publishes it (posted when called off the main thread). */
    fun G(value: Any?) {
        // c is updated synchronously on every thread, ahead of the publish below.
        c = value
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        resumeOnce(r0_2.E(billingResult))
    }

    override fun onBillingServiceDisconnected() {
        // A disconnect before setup finishes resumes the connect call with a network error. After
        // the first resume it does nothing, because the continuation is gone.
        resumeOnce(Failure(BillingError.NetworkError))
    }

    @Synchronized
    private fun resumeOnce(result: Result<Unit>) {
        // Clearing the continuation under the lock means it is resumed at most once, whichever
        // callback comes first. Resuming a continuation twice would throw.
        val waiting = continuation ?: return
        continuation = null
        waiting.resume(result)
    }
}
