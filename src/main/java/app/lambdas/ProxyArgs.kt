/*
 * Implements one Function1 whose body is picked by an integer case index, so a single class can
 * serve as many unrelated one-argument callbacks. Each instance captures a case index and two
 * values, target and argument. invoke casts those two values and its own parameter to the types
 * the chosen branch expects, then runs that branch. The branches include list placement loops, a
 * clipped draw, ad listener forwarding, font selection backed by a cache, the steps run after a
 * VPN connection succeeds, and an edit-command formatter. Branches share no state except what the
 * captured objects themselves hold.
 */
package app.lambdas

import android.graphics.Matrix
import android.graphics.Typeface
import android.view.View
import app.logging.LogUtils
import com.applovin.mediation.MaxAd
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.Field
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Fk
import com.inmobi.media.Ha_2
import com.inmobi.media.Uc_2
import com.inmobi.media.Vf
import com.inmobi.media.xi
import com.valtavo.data.workers.VpnTimeoutWorker
import com.valtavo.onesvpn.R
import com.valtavo.onesvpn.services.OneSVpnService
import com.valtavo.presentation.base.activity.BaseActivity
import protocol.ProtocolName as ConnectionSource
import events.FirstSourceConnectedEvent
import app.analytics.VpnConnection as PaywallAccessEvent
import events.SecondSourceConnectedEvent
import events.VpnConnectedEvent
import mapping.ServerItemMapper as LocationText
import logging.Logger as AppLogger
import notifications.NotificationData.Type as NotificationChannelType
import notifications.NotificationData
import services.AppNotificationService as AppNotificationServiceImpl
import app.base.SnackbarMessage as SettingItem
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import androidx.work.ExistingWorkPolicy
import androidx.sqlite.SQLiteConnection
import androidx.work.WorkManager

/**
 * Single-argument function whose body is chosen by [caseIndex]; [target] and [argument]
 * are the values captured by that body.
 */
class ProxyArgs(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    /**
     * Every branch casts p1, target and argument to fixed types, so a case index paired with the
     * wrong captured values throws ClassCastException instead of returning. Any index outside 0 to
     * 28, negative ones included, falls to the else branch that formats an edit command.
     * Effect-only branches return Unit; the others return what their delegated call produces.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Passes p1 as a SQLiteConnection, plus argument, to x on target's b field, and
            // discards the result.
            0 -> {
                (target as N4.x_2).b.x(p1 as SQLiteConnection, argument as N4.v_2)
                Unit
            }
            1 -> {
                val d = p1 as O3.D_2
                val value = d.a

                // Both fields on d.a are zeroed on every call, before the type check, so they
                // reset even when rule is not an O3.y_2.
                value.a = 0
                value.b = 0

                val rule = target as O3.w_2
                if (rule is O3.y_2) {
                    val neighbors = Td.m_2.U(O3.l_2(4), rule).iterator()
                    // pop up to the start destination unless the current destination's parent is in the hierarchy
                    while (true) {
                        val controller = argument as O3.A_2
                        // Running out of neighbors without a match is the only path that writes
                        // d.d and sets d.e to true; a match breaks out and leaves both untouched.
                        if (!neighbors.hasNext()) {
                            d.d = androidx.datastore.preferences.protobuf.r0_2.v(controller.b.g()).c.a
                            d.e = true
                            break
                        }
                        val neighbor = neighbors.next() as O3.w_2
                        val route = controller.b.f()
                        // When f() returns null, route?.d is null, and the non-null cast of each
                        // neighbor means nothing can match; the loop then runs to the end and
                        // takes the write path above.
                        if (neighbor == route?.d) {
                            break
                        }
                    }
                }
                Unit
            }
            // Returns null when the entry has no c or when target.c gives null for it. Otherwise
            // it returns the entry itself or a value rebuilt through target.b().
            2 -> {
                val entry = p1 as O3.i_2
                val destination = entry.c ?: return null

                val args = entry.i.g()
                val queryParams = argument as O3.C_2?

                val metadata = (target as O3.M_2)
                    .c(destination, args, queryParams)
                    ?: return null

                // Equality here uses equals, so a result equal to the current destination hands
                // back the same entry and skips rebuilding.
                if (metadata == destination) return entry

                (target as O3.M_2).b().b(metadata, metadata.a(entry.i.g()))
            }
            // Registers the observer on the view's current ViewTreeObserver, then returns what
            // C.J_2 builds from the view and that same observer, so the caller holds both
            // together.
            3 -> {
                val view = target as View
                val listener = argument as MutableState<*>
                val observer = Pb.b_2(view, listener)
                val viewTreeObserver = view.getViewTreeObserver()
                viewTreeObserver.addOnGlobalLayoutListener(observer)
                C.J_2(5, view, observer)
            }
            // The callback runs only when p1 differs by equals from the captured value. Equal
            // values, including both null, produce no call.
            4 -> {
                val current = p1 as l1.w_2?
                val currentDest = target as l1.w_2?
                if (currentDest != current) (argument as (Any?) -> Any?).invoke(current)
                Unit
            }
            // scope.b() runs on every call. F0.d_2.j runs only when either state value on t is
            // true; if s is true, t's second value is never read.
            5 -> {
                val scope = p1 as V0.I_2
                scope.b()
                val t = target as Q.Z_2
                if (t.s.value as Boolean || t.t.value as Boolean) {
                    F0.d_2.j(scope, argument as D0.o, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            // The pairs come from target and argument's a. A null result places nothing.
            6 -> {
                val placementScope = p1 as T0.a0_2
                val canvas = (argument as Q.b0_2).a
                val paragraphs = target as List<*>
                val sizes = Q.V_2.l(paragraphs, canvas)
                // Each placeable goes to the offset its lambda returns, or to 0L when the pair
                // carries no lambda.
                if (sizes != null) {
                    val count = sizes.size
                    for (i in 0 until count) {
                        val pair = sizes[i] as Pair<*, *>
                        val placeable = pair.first as T0.b0_2
                        val offset = pair.second as (() -> Any?)?
                        T0.a0_2.i(placementScope, placeable, if (offset != null) (offset.invoke() as s1.j_2).a else 0L)
                    }
                }
                Unit
            }
            // Applies a clip only when the state's node is the same as the one held in the cached
            // result, and a range can be computed for argument. In every other case the draw scope
            // is left untouched.
            7 -> {
                val drawScope = p1 as D0.I_2
                val state = target as Q.F0_2
                val node = state.b
                val cache = state.a
                val result = cache.value as g1.J_2?
                val layoutNode = result?.a?.a

                var outline: D0.h_2? = null
                if (node == layoutNode) {
                    val outputCache = cache.value as g1.J_2?
                    if (outputCache != null) {
                        val range = Q.F0_2.c(argument as g1.e_2, outputCache)
                        if (range != null) {
                            val start = range.b
                            val end = range.c
                            val path = outputCache.h(start, end)
                            val startBox = outputCache.b(start)
                            // The range end is exclusive, so the last box measured is at end - 1.
                            // For a range of 4 to 9, the boxes read are at 4 and 8.
                            val last = end - 1
                            val endBox = outputCache.b(last)
                            val paragraphs = outputCache.b
                            // The left edge is the smaller of the two boxes' a_5 only when both
                            // characters sit on the same d value, which the paragraphs report for
                            // each offset. A range that spans two of them starts at 0.
                            val left = if (paragraphs.d(start) == paragraphs.d(last)) Math.min(endBox.a_5, startBox.a_5) else 0.0f
                            // translate the path by the negated top-left offset
                            val packed = ((left.toRawBits().toLong() shl 32) or
                                (startBox.b.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L
                            // packed holds left in its high 32 bits and startBox.b in its low 32.
                            // The xor flips the sign bit of each half, so the translation is
                            // (-left, -startBox.b); for example, left 12.5 and top 40.0 give a
                            // translation of (-12.5, -40.0).
                            val matrix = path.d
                            // The Matrix is created once per path and then reused. Later calls
                            // reset it instead of allocating a new one.
                            if (matrix == null) {
                                path.d = Matrix()
                            } else {
                                matrix.reset()
                            }
                            path.d!!.setTranslate(
                                Float.fromBits((packed shr 32).toInt()),
                                Float.fromBits((packed and 0xffffffffL).toInt())
                            )
                            path.a.transform(path.d!!)
                            outline = path
                        }
                    }
                }

                // The clip is built and applied only when an outline was produced above.
                val clip = if (outline != null) Q.E0_2(outline) else null
                if (clip != null) {
                    drawScope.v(clip)
                    drawScope.f(true)
                }
                Unit
            }
            // Lays out the first list at fixed offsets, then the second list at offsets read
            // lazily from each pair's lambda, falling back to 0L when the lambda is missing.
            // Either list may be null and is then skipped. The whole first list is placed before
            // any of the second.
            8 -> {
                val placementScope = p1 as T0.a0_2
                val backgroundPairs = target as ArrayList<*>?
                if (backgroundPairs != null) {
                    val count = backgroundPairs.size
                    for (i in 0 until count) {
                        val pair = backgroundPairs[i] as Pair<*, *>
                        T0.a0_2.i(placementScope, pair.first as T0.b0_2, (pair.second as s1.j_2).a)
                    }
                }
                val foregroundPairs = argument as ArrayList<*>?
                if (foregroundPairs != null) {
                    val count = foregroundPairs.size
                    for (i in 0 until count) {
                        val pair = foregroundPairs[i] as Pair<*, *>
                        val placeable = pair.first as T0.b0_2
                        val offset = pair.second as (() -> Any?)?
                        T0.a0_2.i(placementScope, placeable, if (offset != null) (offset.invoke() as s1.j_2).a else 0L)
                    }
                }
                Unit
            }
            // p1 must also be a B0.B_2. When its d() returns false, nothing else happens.
            // Otherwise target and a block built from argument are passed to Xd.B_2.B.
            9 -> {
                val holder = p1 as B0.A_2
                if ((holder as B0.B_2).d()) {
                    val scope = argument as O.c_2
                    val block = Tb.b_2(scope, null)
                    Xd.B_2.B(target as CoroutineScope, null, null, block, 3)
                }
                Unit
            }
            // Returns what C.J_2 builds from target and argument; p1 is ignored.
            10 -> C.J_2(9, target as Z9.a_2, argument as MutableState<*>)
            // Removes argument from target.e by calling removeCallbacks; p1 is ignored.
            11 -> {
                (target as Yd.d_2).e.removeCallbacks(argument as Oe.U_2)
                Unit
            }
            // Across repeated calls, the first ref keeps b().b from the first item only, because
            // -1 marks it as unset. The second ref is overwritten each time with that item's c
            // plus 1. For items (b=3, c=7) then (b=10, c=12), the refs end at 3 and 13. The branch
            // always returns an empty string.
            12 -> {
                val currentToken = p1 as Ud.j_2
                val token = target as Ref.IntRef

                if (token.element == -1) {
                    token.element = (currentToken as Ud.m_2).b().b
                }

                val nextIndex = (currentToken as Ud.m_2).b().c + 1
                val receiverType = argument as Ref.IntRef
                receiverType.element = nextIndex
                ""
            }
            // target runs first on every call. The source is closed afterwards unless a builder is
            // present and returns false.
            13 -> {
                val source = p1 as T.g_2
                (target as () -> Any?).invoke()
                // With no builder, the source is always closed. With a builder returning true, it
                // is also closed.
                val builder = argument as b0.h0_2?
                if (if (builder != null) builder.invoke() as Boolean else true) {
                    source.close()
                }
                Unit
            }
            // Returns true when the reference is cleared or its object holds no ad, and false
            // otherwise, whether or not the ad matched.
            14 -> {
                val reference = p1 as WeakReference<*>
                val cShare = reference.get() as com.velvovik.adapters.applovin.d_2?
                val ad: MaxAd?
                if (cShare != null) {
                    ad = cShare.C
                    // Identity comparison: only the exact captured ad instance records its holder
                    // into the ObjectRef. A later match overwrites an earlier one.
                    if (ad === target as MaxAd?) {
                        (argument as Ref.ObjectRef<Any?>).element = cShare
                    }
                } else {
                    ad = null
                }
                ad == null
            }
            // Cases 15 to 19 only pass target, argument and p1 to a static a on target's class and
            // return its result.
            15 -> {
                val context = argument as EvaluationContext
                val document = p1 as MutableDocument
                Field.a(target as Field, context, document)
            }
            16 -> {
                val ads = argument as Vf
                val element = p1 as xi
                Ha_2.a(target as Ha_2, ads, element)
            }
            17 -> {
                val ad = argument as AdMetaInfo
                Uc_2.a(target as Uc_2, ad, p1 as InMobiNative)
            }
            18 -> {
                val reason = argument as Fk
                Uc_2.a(target as Uc_2, reason, p1 as InMobiNative)
            }
            19 -> {
                val adRequestStatus = argument as InMobiAdRequestStatus
                Uc_2.a(target as Uc_2, adRequestStatus, p1 as InMobiNative)
            }
            // Writes two entries into p1. The first is built from target as a String under
            // d1.t_2.a. The second wraps argument via J4.e_2 under d1.k_2.b.
            20 -> {
                val cache = p1 as d1.y_2
                cache.a(d1.t_2.a, P5.a_2.B(target as String))
                val url = argument as () -> Any?
                val action = J4.e_2(2, url)
                cache.a(d1.k_2.b, d1.a_2(null, action))
                Unit
            }
            // Runs after a connection succeeds, in a fixed order: two log lines, the disconnect
            // timer, the network callback, the connected notification, and three analytics events.
            21 -> {
                val target = target as OneSVpnService
                val log = target.logger
                val source = target.logTag

                LogUtils.log(
                    log,
                    source,
                    "connectVpn: success",
                )
                LogUtils.log(
                    target.logger,
                    source,
                    "onConnectionSucceeded",
                )

                val enqueuer = target.appWorkerEnqueuer
                val timeoutEnqueuer = enqueuer.delayedVpnTerminationWork
                val accessProvider = timeoutEnqueuer.uploader
                val unlimited = accessProvider.hasUnlimitedDuration()
                val enqueuerTag = timeoutEnqueuer.tag
                val enqueuerLogger = timeoutEnqueuer.repository
                // Users whose access provider reports unlimited duration get only a log line. For
                // everyone else, a disconnect worker is scheduled.
                if (unlimited) {
                    (enqueuerLogger as AppLogger).info(enqueuerTag, "enqueue: User has unlimited VPN duration", null)
                } else {
                    // The duration is already in milliseconds, so toMillis returns it unchanged.
                    // For example, 3,600,000 stays 3,600,000, an hour from now.
                    val duration = accessProvider.vpnDurationMillis()
                    (enqueuerLogger as AppLogger).info(enqueuerTag, "enqueue: Setting VPN disconnect timer for user - $duration", null)
                    val workManager = timeoutEnqueuer.preferences.get() as WorkManager
                    val policy = ExistingWorkPolicy.REPLACE
                    val request = F4.F_2(VpnTimeoutWorker::class.java)
                    val unit = TimeUnit.MILLISECONDS
                    (request.d as N4.q_2).g = unit.toMillis(duration)
                    // This guard throws when the current time plus the delay would pass
                    // Long.MAX_VALUE. The exception is not caught here, so it also skips the
                    // network callback, notification and analytics below.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= (request.d as N4.q_2).g) {
                        throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
                    }
                    (request.e as MutableSet<String>).add("delayed_vpn_termination_work")
                    // A unique work name combined with REPLACE means each new success cancels any
                    // pending timer under that name. Reconnecting therefore restarts the countdown
                    // instead of stacking timers.
                    workManager.enqueueUniqueWork("delayed_vpn_termination_work", policy, request.f())
                }

                // A failure to register the network callback is only logged. The notification and
                // analytics still run.
                try {
                    target.connectivityManager.requestNetwork(target.networkRequest, target.networkCallback)
                } catch (e: Exception) {
                    (target.logger as AppLogger).error(source, "Registering network callback failed", e)
                }

                // With no saved state, the body is just the title. Otherwise it is the title, " -
                // ", the country name, a space, and the text flagEmoji returns for the country
                // code, such as "<title> - Germany <flag text>".
                val bodyText = target.stateHolder?.let {
                    val s = target.getString(R.string.vpn_saved_state_title)
                    val info = it.serverCandidateInfo.location
                    val code = info.countryCode
                    val name = info.country
                    s + " - " + name + " " + LocationText.flagEmoji(code)
                } ?: target.getString(R.string.vpn_saved_state_title)

                val notificationService = target.appNotificationService as AppNotificationServiceImpl
                val serviceTag = notificationService.tag
                (notificationService.logger as AppLogger).info(serviceTag, "showVpnConnectedNotification", null)
                val channel = NotificationChannelType.VPN
                val text = notificationService.context.getString(R.string.vpn_connected)
                // The title comes from the vpn_connected string, and the body text built above
                // becomes the notification's content. The id passed is always 1.
                notificationService.notifier.showNotification(NotificationData(channel, bodyText, text), 1)

                target.analytics.trackAction(
                    VpnConnectedEvent,
                )

                // A null source sends no source event. Ordinal 0 and ordinal 1 each send their own
                // event, and any other ordinal throws NoWhenBranchMatchedException.
                val type = argument as ConnectionSource?
                if (type != null) {
                    when (type.ordinal) {
                        0 -> target.analytics.trackAction(FirstSourceConnectedEvent)
                        1 -> target.analytics.trackAction(SecondSourceConnectedEvent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                val tracker = target.analytics
                // This event reads the paywall feature provider, not the provider consulted by the
                // timer code above, so the two unlimited checks can come from different objects.
                val paywallAccess = target.paywallFeatureAccessProvider.hasUnlimitedDuration()
                val firstTime = target.paywallFeatureAccessProvider
                tracker.trackAction(
                    PaywallAccessEvent(
                        paywallAccess,
                        firstTime.timeoutType,
                    )
                )
                Unit
            }
            // Uses t.a with dst.b when t.a is present, and t.b with dst.a otherwise. In either
            // case it then returns what C.J_2 builds from t and dst.
            22 -> {
                val t = target as h.b_2
                val r = t.a
                val dst = argument as g.d_2
                if (r != null) {
                    S3.c_2.a(r, dst.b)
                } else {
                    // Throws only when both t.a and t.b are null.
                    val fallback = t.b ?: throw IllegalStateException("Unreachable")
                    fallback.b(dst.a)
                }
                C.J_2(10, t, dst)
            }
            // Ignores p1 and always passes null to target.e.
            23 -> {
                (target as ge.c_2).e(null)
                Unit
            }
            // target.A sees p1 before the optional argument does. A null argument means only
            // target.A runs.
            24 -> {
                val target = target as h0.y_2
                val context = p1
                val stopIfError = argument as z.H_2?
                target.A(context)
                stopIfError?.a(context)
                Unit
            }
            // Records the shutdown cause and moves job.u to ShutDown inside one block locked on
            // job.c. Code that also locks job.c never sees one change without the other.
            25 -> {
                val job = target as h0.y0_2
                val exception = argument as Throwable?
                val error = p1 as Throwable?
                synchronized(job.c) {
                    // The second throwable reaches A5.x_2.M only when both are present and it is
                    // not a CancellationException.
                    if (exception != null && error != null) {
                        val closeReason = if (error is CancellationException) null else error
                        if (closeReason != null) {
                            A5.x_2.M(exception, closeReason)
                        }
                    }
                    // Overwritten on every call, so a null argument clears any earlier value.
                    job.e = exception
                    job.u.k(null, h0.s0_2.ShutDown)
                }
                Unit
            }
            // Passes the tag and the new checked value to the activity's view model. Items with a
            // null tag are ignored.
            26 -> {
                val checked = p1 as Boolean
                (argument as SettingItem).tag?.let {
                    (target as BaseActivity<*>).viewModel.onTagFlag(it, checked)
                }
                Unit
            }
            // Resolves a typeface for request from target's font family. It picks one font by
            // weight, serves it from a cache or loads it, and falls back to the platform default
            // family when the family is not an l_2. Unsupported families throw.
            27 -> {
                val resolver = target as k1.j_2
                val request = argument as k1.z_2
                val onAsyncCompletion = p1 as (Any?) -> Any?
                val loader = resolver.d
                val adapter = resolver.a
                val createDefault = resolver.f
                val family = request.a

                var result: Any?
                if (family !is k1.l_2) {
                    result = null
                } else {
                    val fonts = family.c
                    val weight = request.b as k1.t_2
                    val style = request.c

                    // exact weight and style match first
                    var list = ArrayList<Any?>(fonts.size)
                    // A font is kept only when its weight equals the request and the requested
                    // style is 0. Any other style leaves this list empty and sends the lookup to
                    // the nearest-weight search.
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as k1.x_2).b == weight && style == 0) {
                            list.add(font)
                        }
                    }

                    // otherwise pick the nearest available weight
                    if (list.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        // sameStyle gets every font when style is 0 and stays empty otherwise, so
                        // candidates ends up holding all fonts in both cases.
                        val candidates: List<*> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                        val weightValue = weight.b
                        // Requests below k1.t_2.c prefer the heaviest weight lighter than the
                        // request, and fall back to the lightest heavier one. With candidates 300
                        // and 700 and a request of 350, this yields 300.
                        if (weight.a(k1.t_2.c) < 0) {
                            var lighter: k1.t_2? = null
                            var heavier: k1.t_2? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as k1.x_2).b
                                if (candidate.b < weightValue) {
                                    if (lighter == null || candidate.b > lighter.b) {
                                        lighter = candidate
                                    }
                                } else {
                                    // A candidate equal to the request sets both bounds to itself
                                    // and stops the scan, so an exact weight always wins.
                                    if (candidate.b <= weightValue) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidate.b < heavier.b) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // No lighter candidate found: falls back to the nearest heavier
                            // weight. If both are null, no font matches and the list stays empty.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            list = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val candidate = candidates[i]
                                if ((candidate as k1.x_2).b == lighter) {
                                    list.add(candidate)
                                }
                            }
                        } else {
                            val upper = k1.t_2.d
                            // Requests above k1.t_2.d reverse the preference and take the nearest
                            // heavier weight when there is one. With candidates 300 and 700 and a
                            // request of 650, this yields 700.
                            if (weight.a(upper) > 0) {
                                var lighter: k1.t_2? = null
                                var heavier: k1.t_2? = null
                                for (i in 0 until candidates.size) {
                                    val candidate = (candidates[i] as k1.x_2).b
                                    if (candidate.b < weightValue) {
                                        if (lighter == null || candidate.b > lighter.b) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidate.b <= weightValue) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidate.b < heavier.b) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                list = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val candidate = candidates[i]
                                    if ((candidate as k1.x_2).b == lighter) {
                                        list.add(candidate)
                                    }
                                }
                            } else {
                                // For requests from k1.t_2.c up to k1.t_2.d, only candidates no
                                // heavier than k1.t_2.d are searched first, preferring the nearest
                                // heavier weight.
                                var lighter: k1.t_2? = null
                                var heavier: k1.t_2? = null
                                for (i in 0 until candidates.size) {
                                    val candidate = (candidates[i] as k1.x_2).b
                                    if (candidate.b <= upper.b) {
                                        if (candidate.b < weightValue) {
                                            if (lighter == null || candidate.b > lighter.b) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (candidate.b <= weightValue) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || candidate.b < heavier.b) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                list = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val candidate = candidates[i]
                                    if ((candidate as k1.x_2).b == lighter) {
                                        list.add(candidate)
                                    }
                                }
                                // Nothing at or below k1.t_2.d matched, so the search repeats over
                                // candidates at or above it, again preferring heavier.
                                if (list.isEmpty()) {
                                    val bound = k1.t_2.d
                                    var lighterAbove: k1.t_2? = null
                                    var heavierAbove: k1.t_2? = null
                                    for (i in 0 until candidates.size) {
                                        val candidate = (candidates[i] as k1.x_2).b
                                        if (bound == null || candidate.b >= bound.b) {
                                            if (candidate.b < weightValue) {
                                                if (lighterAbove == null || candidate.b > lighterAbove.b) {
                                                    lighterAbove = candidate
                                                }
                                            } else {
                                                if (candidate.b <= weightValue) {
                                                    lighterAbove = candidate
                                                    heavierAbove = lighterAbove
                                                    break
                                                }
                                                if (heavierAbove == null || candidate.b < heavierAbove.b) {
                                                    heavierAbove = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (heavierAbove != null) {
                                        lighterAbove = heavierAbove
                                    }
                                    list = ArrayList(candidates.size)
                                    for (i in 0 until candidates.size) {
                                        val candidate = candidates[i]
                                        if ((candidate as k1.x_2).b == lighterAbove) {
                                            list.add(candidate)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    val cache = loader.a
                    val loaded: Pair<List<*>?, Any?>
                    if (list.size > 0) {
                        val font = list[0] as k1.x_2
                        // Looks up the first chosen font in cache.c, then in cache.d, under the
                        // lock on cache.e. An entry found in either ends the lookup, even one
                        // holding a null typeface.
                        val cached = synchronized(cache.e as Any) {
                            val key = k1.e_2(font)
                            var entry = (cache.c as z.s_2).get(key) as k1.d_2?
                            if (entry == null) {
                                entry = (cache.d as z.G_2).g(key) as k1.d_2?
                            }
                            entry
                        }
                        // A cached entry with a null value yields a null typeface without calling
                        // the adapter again. The default is then used below.
                        var typeface: Any?
                        if (cached != null) {
                            typeface = cached.a
                        } else {
                            // Any exception from the adapter is replaced by the default typeface
                            // for the request, not propagated.
                            typeface = try {
                                adapter.c(font)
                            } catch (e: Exception) {
                                createDefault.invoke(request)
                            }
                            val key = k1.e_2(font)
                            // Null results go into cache.d as empty entries and real typefaces
                            // into cache.c. Later lookups of the same font then skip loading in
                            // both cases.
                            synchronized(cache.e as Any) {
                                if (typeface == null) {
                                    (cache.d as z.G_2).m(key, k1.d_2(null))
                                } else {
                                    (cache.c as z.s_2).put(key, k1.d_2(typeface))
                                }
                            }
                        }
                        // A null typeface from the cache or the adapter is replaced by the default
                        // for the request before the final H call.
                        val fallback = if (typeface == null) createDefault.invoke(request) else typeface
                        val resolved = android.support.v4.media.session.b_2.H(request.d, fallback, font, request.b, request.c)
                        loaded = Pair(null, resolved)
                    } else {
                        loaded = Pair(null, createDefault.invoke(request))
                    }

                    val pending = loaded.first
                    val value = loaded.second
                    // In the code here, loaded.first is always null, so the result is a k1.B_2
                    // wrapping the resolved value with true.
                    if (pending == null) {
                        result = k1.B_2(value, true)
                    } else {
                        val asyncCache = loader.a
                        val asyncLoad = k1.c_2(pending, value, request, asyncCache, onAsyncCompletion, adapter)
                        Xd.B_2.B(loader.b, null, CoroutineStart.UNDISPATCHED, k1.m_2(asyncLoad, null), 1)
                        result = k1.A_2(asyncLoad)
                    }
                }

                if (result == null) {
                    val defaultFamily = request.a
                    // Families that are neither null nor k1.f_2 produce no platform font, which
                    // leads to the "Could not load font" exception.
                    val platformFont: k1.B_2?
                    if (defaultFamily != null && defaultFamily !is k1.f_2) {
                        platformFont = null
                    } else {
                        val weight = request.b as k1.t_2
                        val style = request.c
                        // Style 0 at weight k1.t_2.f reuses Typeface.DEFAULT. Any other pair
                        // builds a typeface from the default family with weight.b as its numeric
                        // weight, italic when style is 1; weight 700 with style 1 gives a
                        // 700-weight italic.
                        val typeface = if (style == 0 && weight == k1.t_2.f) {
                            Typeface.DEFAULT
                        } else {
                            Typeface.create(Typeface.DEFAULT, weight.b, style == 1)
                        }
                        platformFont = k1.B_2(typeface, true)
                    }
                    if (platformFont == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformFont
                }
                result
            }
            // Under target.c's lock, the map keeps a key only while its value's c() is true. A
            // false result removes any earlier entry.
            28 -> {
                val target = target as b4.n
                val key = argument as k1.z_2
                val value = p1 as k1.C_2
                synchronized(target.c as Any) {
                    if (value.c()) {
                        (target.d as z.s_2).put(key, value)
                    } else {
                        (target.d as z.s_2).remove(key)
                    }
                }
                Unit
            }
            else -> {
                // Formats one edit command as a line. A marker prefix appears when p1 is the same
                // instance as the captured command, and three spaces otherwise, so the lines stay
                // aligned. For example: " > CommitTextCommand(text.length=5,
                // newCursorPosition=1)".
                val state = p1 as l1.g_2
                val capturedInputSession = target as l1.g_2?
                val line = StringBuilder(if (capturedInputSession === state) " > " else "   ")

                // The two text commands print only their text length, not the text itself. Four
                // other known types fall back to their own toString.
                val description = when (state) {
                    is l1.a_2 -> "CommitTextCommand(text.length=${state.a.c.length}, newCursorPosition=${state.b})"
                    is l1.u_2 -> "SetComposingTextCommand(text.length=${state.a.c.length}, newCursorPosition=${state.b})"
                    is l1.t_2 -> state.toString()
                    is l1.e_2 -> state.toString()
                    is l1.f_2 -> state.toString()
                    is l1.v_2 -> state.toString()
                    is l1.h_2 -> "FinishComposingTextCommand()"
                    is l1.d_2 -> "DeleteAllCommand()"
                    else -> {
                        // Anonymous classes have no simple name, so they print as "{anonymous
                        // EditCommand}".
                        val name = state::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }

                line.append(description).toString()
            }
        }
    }
}
