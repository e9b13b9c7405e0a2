/*
 * Routes a one-argument call to one of thirty unrelated actions chosen by an integer, so one class
 * can serve as many different callbacks, each with its own captured receiver. Every branch casts
 * both the receiver and the argument to the types it expects, so a mismatched pair fails with a
 * ClassCastException only when the call is made. The actions include routing UI effects from
 * activities, fragments and dialogs, saving a chosen zone, tearing down the VPN service after a
 * failure, updating feedback state, removing a fragment from its container, and helpers for
 * descriptors and type strings. Most branches return Unit; a few return a computed value.
 */
package com.valtavo.data.repositories

import app.about.OpenUrl as AboutEffect
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.valtavo.onesvpn.services.OneSVpnService
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.about.AboutFragment
import com.valtavo.presentation.features.home.delete.DeleteFragment
import com.valtavo.presentation.features.home.feedback.FeedbackFragment
import com.valtavo.presentation.features.home.pcAndTv.PcAndTvFragment
import com.valtavo.presentation.features.home.torreRia.TorreRiaConnectedFragment
import deletion.DeleteEffect
import fragment.BaseDialogFragment
import effects.CloseEffect
import effects.MessageEffect
import effects.NavigationEffect
import effects.UiEffect
import errors.ConfigFetchError
import app.vpn.servers.ConnectionFailure
import feedbackscreen.FeedbackEffect
import app.feedback.FeedbackViewModel
import feedbackstate.FeedbackState
import app.ui3.BaseFragment
import app.ui3.BaseNavFragment as ClosableFragment
import app.lambdas.ProxyArgs as PairLambda
import logging.logInfo
import logs.DefaultLogger
import pcandtv.PcAndTvDismiss
import pcandtv.PcAndTvEffect
import pcandtv.PcAndTvOpenLink
import torreria.TorreRiaEffect
import serviceevents.ServiceEvent
import servicejobs.ReconnectJob
import servicejobs.ReleaseJob
import session.VpnSessionState
import fragment.BaseDialogFragment as BaseSheetFragment
import app.errors.TunnelError as TunnelFailure
import vpnzone.VpnZone as Zone

/**
 * Single function object whose behaviour is selected by [kind];
 * [target] is the captured receiver the selected branch works on.
 */
class TaggedLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The branch depends only on kind, so kind and the runtime type of target must be chosen
     * together wherever an instance is built. Any kind outside 0 to 28, including a negative one,
     * falls into the last branch and expects a TorreRiaEffect.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // apply writes asynchronously, so readers of the same preferences see the new zone
                // id at once, but it may reach disk later.
                val prefs = value as SharedPreferences
                val editor = prefs.edit()
                editor.putString("SELECTED_ZONE_ID_KEY", (target as Zone).id)
                editor.apply()
                Unit
            }
            1 -> {
                val density = value as s1.c_2
                val drawerState = (target as e0.o).b
                val dragOffset = drawerState.j.i()
                // The drag offset is used when it is a number. When it is NaN, h decides: 0 if it
                // equals Open, otherwise the negated result of density.L.
                val x = if (!dragOffset.isNaN()) {
                    Nd.a_2.I(dragOffset)
                } else if (drawerState.h.value as e0.p_2 == e0.p_2.Open) {
                    0
                } else {
                    -density.L(e0.m_2.b)
                }
                // x goes into the high 32 bits, y stays 0
                s1.j_2((x.toLong() shl 32) or (0L and 0xffffffffL))
            }
            2 -> {
                var entry = value as g1.e_2
                val current = entry.a as g1.b_2
                val owner = target as g1.K_2
                // target is filled into b only while b is still null; an entry that already has
                // one, or matches neither type, is returned as passed. The l_2 case returns its
                // rebuilt copy at once, while the k_2 case falls through to the final entry.
                if (current is g1.l_2) {
                    if (current.b == null) {
                        return g1.e_2.a(entry, g1.l_2(current.a, owner, current.c), 0, 14)
                    }
                }
                if (current is g1.k_2) {
                    if (current.b == null) {
                        entry = g1.e_2.a(entry, g1.k_2(current.a, owner, current.c), 0, 14)
                    }
                }
                entry
            }
            3 -> {
                val failure = value as ConfigFetchError
                // The teardown runs in a fixed order: log, do the type-specific reporting, launch
                // ReleaseJob, release, leave the foreground, call stopSelf, and only then publish
                // STOPPED.
                val service = target as OneSVpnService
                val logger = service.logger
                val message = "connectVpn: failure=$failure"
                val tag = service.logTag
                logger.logInfo(tag, message)
                service.logger.logInfo(tag, "onConnectionFailed failure=$failure")
                val scope = service.serviceScope
                // ConnectionFailure and TunnelFailure each pass a message read from a string
                // resource to onConnectionFailed. Only the tunnel case also launches ReconnectJob
                // on the service scope. Any other failure sets the session to DISCONNECTED
                // directly.
                if (failure is ConnectionFailure) {
                    val holder = service.timeProvider
                    holder.onConnectionFailed(service.getString(2132017410))
                } else if (failure is TunnelFailure) {
                    val holder = service.timeProvider
                    holder.onConnectionFailed(service.getString(2132017956))
                    Xd.B_2.B(scope, null, null, ReconnectJob(service, null), 3)
                } else {
                    val holder = service.timeProvider
                    (holder.logger as DefaultLogger).log(holder.tag, "onConnectionFailed", null)
                    holder.setState(VpnSessionState.DISCONNECTED)
                }
                // This runs for every failure type, after the type-specific step.
                Xd.B_2.B(scope, null, null, ReleaseJob(service, null), 3)
                service.release()
                service.stopForeground(1)
                service.stopSelf()
                service.events.publish(ServiceEvent.STOPPED)
                Unit
            }
            4 -> {
                (target as h0.y_2).z(value)
                Unit
            }
            5 -> {
                val recomposer = target as h0.y0_2
                val cause = value as Throwable?
                val cancellation = Xd.B_2.a("Recomposer effect job completed", cause)
                // The work is done under the lock on c, so other holders of that lock never see d,
                // r and e mid-change. When d is set, the state moves to ShuttingDown, cancellation
                // goes to d, r is cleared, and a PairLambda built from 25, the recomposer and
                // cause is handed to d. When d is null, cancellation is kept in e and the state
                // moves straight to ShutDown.
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    if (job != null) {
                        recomposer.u.k(null, h0.s0_2.ShuttingDown)
                        job.e(cancellation)
                        recomposer.r = null
                        job.i(PairLambda(25, recomposer, cause))
                    } else {
                        recomposer.e = cancellation
                        recomposer.u.k(null, h0.s0_2.ShutDown)
                    }
                }
                Unit
            }
            6 -> {
                // A u_2 value first receives h(4); every value, of any type, is then passed to a.
                if (value is u0.u_2) {
                    value.h(4)
                }
                (target as z.H_2).a(value)
                Unit
            }
            7 -> {
                val effect = value as UiEffect
                val activity = target as BaseActivity<*>
                // Only MessageEffect and NavigationEffect are handled; any other UiEffect throws
                // NoWhenBranchMatchedException. Branches 10, 13 and 16 do the same from a fragment
                // through requireActivity. That call throws if the fragment is detached, and the
                // cast fails if the host is not a BaseActivity.
                when (effect) {
                    is MessageEffect -> activity.onMessageEffect(effect)
                    is NavigationEffect -> activity.onNavigationEffect(effect)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            8 -> {
                val builder = value as ke.a_2
                // Branches 8 and 17 are identical; each only sets b on the builder.
                builder.b = yd.u_2.b
                Unit
            }
            9 -> {
                val builder = value as ke.a_2
                ke.a_2.a(builder, "type", me.o0_2.b)
                // The serial name wraps the result of c() in
                // kotlinx.serialization.Polymorphic<...>. For example, if c() returns "Shape", the
                // name is "kotlinx.serialization.Polymorphic<Shape>". b is then set exactly as in
                // branch 8.
                ke.a_2.a(
                    builder,
                    "value",
                    q5.g_2.o(
                        "kotlinx.serialization.Polymorphic<" +
                            ((target as ie.e_2).a as kotlin.jvm.internal.e_2).c() + ">",
                        ke.i_2.h,
                        emptyArray<ke.g_2>(),
                    ),
                )
                builder.b = yd.u_2.b
                Unit
            }
            10 -> {
                val effect = value as UiEffect
                val fragment: Fragment = target as BaseFragment<*>
                when (effect) {
                    is MessageEffect ->
                        (fragment.requireActivity() as BaseActivity<*>).onMessageEffect(effect)
                    is NavigationEffect ->
                        (fragment.requireActivity() as BaseActivity<*>).onNavigationEffect(effect)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            11 -> {
                val effect = value as CloseEffect
                when (effect) {
                    // CloseEffect is compared as a single object, so only that instance closes the
                    // fragment. Branches 23, 25 and the last one follow the same pattern for their
                    // own effects.
                    CloseEffect -> (target as ClosableFragment<*>).close()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            12 -> {
                val request = value as k1.z_2
                val type = request.b
                // The copy keeps fields b to e but passes null as its first field. The branch
                // returns value from the result of a.
                val copy = k1.z_2(null, type, request.c, request.d, request.e)
                (target as k1.j_2).a(copy).value
            }
            13 -> {
                val effect = value as UiEffect
                val fragment: Fragment = target as BaseDialogFragment
                when (effect) {
                    is MessageEffect ->
                        (fragment.requireActivity() as BaseActivity<*>).onMessageEffect(effect)
                    is NavigationEffect ->
                        (fragment.requireActivity() as BaseActivity<*>).onNavigationEffect(effect)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            14 -> {
                val index = value as Int
                val descriptor = target as ke.h_2
                "${descriptor.f[index]}: ${descriptor.g[index].h()}"
            }
            15 -> {
                val projection = value as Sd.s_2
                val variance = projection.a
                // A null a renders as "*". Otherwise the ordinal of a goes through the switch
                // table: 1 gives the bare type, 2 gives "in T" and 3 gives "out T", so a type
                // string "Foo" under 3 becomes "out Foo".
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.b
                    // A null b falls back to toString on null, which yields the text "null".
                    val typeString = type?.a(true) ?: type.toString()
                    when (kotlin.jvm.internal.H_2.`$SwitchMap$Sd$t_2`[variance.ordinal]) {
                        1 -> typeString
                        2 -> "in $typeString"
                        3 -> "out $typeString"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            16 -> {
                val effect = value as UiEffect
                val fragment: Fragment = target as BaseSheetFragment
                when (effect) {
                    is MessageEffect ->
                        (fragment.requireActivity() as BaseActivity<*>).onMessageEffect(effect)
                    is NavigationEffect ->
                        (fragment.requireActivity() as BaseActivity<*>).onNavigationEffect(effect)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            17 -> {
                val builder = value as ke.a_2
                builder.b = yd.u_2.b
                Unit
            }
            18 -> {
                val index = value as Int
                val descriptor = target as me.c0
                "${descriptor.e[index]}: ${descriptor.g(index).h()}"
            }
            19 -> {
                val builder = value as ke.a_2
                val serializer = target as me.p0_2
                // The three elements are added in the fixed order first, second, third, with
                // descriptors taken from a, b and c of the target.
                ke.a_2.a(builder, "first", serializer.a.descriptor)
                ke.a_2.a(builder, "second", serializer.b.descriptor)
                ke.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            20 -> {
                val node = value as ne.n
                val encoder = target as oe.w_2
                // The result of D0 on a must be a String, or the cast fails before N is called.
                encoder.N(yd.n.D0(encoder.a) as String, node)
                Unit
            }
            21 -> {
                val effect = value as AboutEffect
                val fragment = target as AboutFragment
                val navigator = fragment.navigator
                // requireActivity throws if the fragment is detached when the effect arrives.
                navigator.openLink(fragment.requireActivity() as BaseActivity<*>, effect.url)
                Unit
            }
            22 -> {
                val predicate = (target as t0.d_2).d
                // An absent d accepts every value by returning true; otherwise the answer comes
                // from d.c.
                if (predicate != null) predicate.c(value) else true
            }
            23 -> {
                val effect = value as DeleteEffect
                when (effect) {
                    DeleteEffect -> (target as DeleteFragment).dismiss()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            24 -> {
                val observer = target as u0.r_2
                // The lock on g is held for the whole step. i and its b must be non-null, or !!
                // throws. c is created on first use and registered once through f.m under the key,
                // so later calls reuse the same instance before everything is passed to b.
                synchronized(observer.g) {
                    val current = observer.i!!
                    val key = current.b!!
                    val token = current.d
                    var values = current.c
                    if (values == null) {
                        values = z.B_2()
                        current.c = values
                        current.f.m(key, values)
                    }
                    current.b(value, token, key, values)
                }
                Unit
            }
            25 -> {
                val effect = value as FeedbackEffect
                when (effect) {
                    FeedbackEffect -> (target as FeedbackFragment).dismiss()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            26 -> {
                val email = value as String
                val viewModel = target as FeedbackViewModel
                val logger = viewModel.logger
                val logTag = viewModel.logTag
                (logger as DefaultLogger).log(logTag, "setPredefinedUserEmail: success", null)
                val state = viewModel.state
                // The state is replaced with a copy that differs only in email. The cast of c to
                // FeedbackState fails if the state holds another type.
                state.G((state.c as FeedbackState).copy(email = email))
                Unit
            }
            27 -> {
                val view: View = value as FragmentContainerView
                // Nothing happens when the manager is null, when no fragment has the view's id, or
                // when Q() returns true.
                val manager = target as androidx.fragment.app.k0_2?
                if (manager != null) {
                    val fragment = manager.D(view.id)
                    if (fragment != null && !manager.Q()) {
                        val transaction = androidx.fragment.app.a_2(manager)
                        transaction.k(fragment)
                        // If g is already set, the step throws with the message shown. Otherwise h
                        // is cleared and the transaction is passed to A with false.
                        if (transaction.g) {
                            throw IllegalStateException("This transaction is already being added to the back stack")
                        }
                        transaction.h = false
                        transaction.r.A(transaction, false)
                    }
                }
                Unit
            }
            28 -> {
                val effect = value as PcAndTvEffect
                val fragment = target as PcAndTvFragment
                when (effect) {
                    // Both effects dismiss the fragment. For PcAndTvOpenLink, requireActivity is
                    // read after dismiss, so the fragment must still be attached then or that call
                    // throws.
                    PcAndTvDismiss -> fragment.dismiss()
                    is PcAndTvOpenLink -> {
                        fragment.dismiss()
                        val navigator = fragment.navigator
                        navigator.openLink(fragment.requireActivity() as BaseActivity<*>, effect.link)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                // This branch is reached for kind 29 and every kind not listed, so a wrong kind
                // shows up as a ClassCastException on this cast.
                val effect = value as TorreRiaEffect
                when (effect) {
                    TorreRiaEffect -> (target as TorreRiaConnectedFragment).close()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }
}
