/*
 * Routes a two-argument call to one of many unrelated behaviors chosen by an integer selector,
 * with the receiver object held in target. The selector and target are fixed at construction, so
 * each instance always runs the same branch. Every call casts target and both arguments to the
 * types that branch expects, and throws when they differ. Some branches walk a packed hash set,
 * check which coroutine is emitting to a flow, or merge pending change sets with compare-and-set;
 * the rest forward to calls on target. Any selector outside 0 to 24 falls to the last branch,
 * which renders target as a String.
 */
package app.dispatch

import G.t1_2
import G.v1_2

import app.vpn.presentation.ActivityResultCoroutine
import app.vpn.presentation.VpnHomeViewModel

import Q.F0_2

import android.app.RemoteAction
import android.graphics.RectF
import android.os.Bundle
import android.view.textclassifier.TextClassification

import androidx.lifecycle.viewModelScope

import com.inmobi.media.d6_2
import com.inmobi.media.hb_2
import com.valtavo.presentation.features.home.vpn.VpnFragment

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Offset

/**
 * Implements a plain Kotlin function type, so an instance can be passed wherever a (Any?, Any?) ->
 * Any? is accepted. The result is Unit, a Boolean, a Pair, an Int, a String, a list, null or a
 * value built by the branch, depending on the selector.
 */
class DispatchFunction(
    @JvmField val target: Any?,
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Takes the target last and discards its first Int, then forwards to the primary constructor
     * with target and selector in their usual places.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int, selector: Int, target: Any?) : this(target, selector)

    /**
     * Arguments are cast even where their values are unused, so a wrong argument type fails here
     * instead of being accepted silently.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (selector) {
            // The incoming Int is only type-checked; the flags passed on come from h0.i_2.C(1),
            // not from arg2.
            0 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                val flags = h0.i_2.C(1)
                (target as FetchMeState).render(flags, composer)
                Unit
            }
            // The result is always true; nothing from the Xd.B_2.B call is returned to the caller.
            1 -> {
                val x = arg1 as Float
                val y = arg2 as Float
                val owner = target as v1_2
                Xd.B_2.B(owner.v0(), null, null, t1_2(owner, x, y, null), 3)
                true
            }
            // The String and Bundle are only type-checked; the view model and activity feed
            // ActivityResultCoroutine, which is handed to Xd.B_2.B together with viewModelScope.
            2 -> {
                arg1 as String
                arg2 as Bundle
                val fragment = target as VpnFragment
                val viewModel = fragment.requireViewModel() as VpnHomeViewModel
                val activity = fragment.requireActivity()
                Xd.B_2.B(viewModel.viewModelScope, null, null, ActivityResultCoroutine(viewModel, activity, null), 3)
                Unit
            }
            3 -> {
                val bounds = arg1 as s1.l_2
                arg2 as LayoutDirection
                // Keeps only the low 32 bits of bounds.a, e.g. 0x0000000500000280 gives 0x280,
                // which is 640.
                val height = (bounds.a and 0xffffffffL).toInt()
                // The upper 32 bits of packed are zero and the lower 32 hold target.a(0, height),
                // masked so that a negative result does not sign-extend, e.g. -1 becomes
                // 0x00000000FFFFFFFF.
                val packed = (0L shl 32) or (0xffffffffL and (target as w0.g_2).a(0, height).toLong())
                s1.j_2(packed)
            }
            // Same shape as selector 0, but the flags come from h0.i_2.C(7).
            4 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                val flags = h0.i_2.C(7)
                N.l_2.c(target as ComposableLambda, composer, flags)
                Unit
            }
            5 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                val flags = h0.i_2.C(1)
                Q.V_2.i(target as b0.e0_2, composer, flags)
                Unit
            }
            // The pointer change is only type-checked; only the offset's a_5 field reaches
            // target.d.
            6 -> {
                arg1 as P0.v_2
                val position = (arg2 as Offset).a_5
                (target as Q.l0_2).d(position)
                Unit
            }
            7 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                val flags = h0.i_2.C(1)
                (target as F0_2).a(flags, composer)
                Unit
            }
            // A hit always has length 1 because each needle is a single character; a negative
            // index from z0 gives null.
            8 -> {
                val text = arg1 as CharSequence
                val start = arg2 as Int
                val found = Ud.r_2.z0(text, target as CharArray, start, false)
                if (found >= 0) Pair(found, 1) else null
            }
            // Returns (index, delimiter length) for a match at or after start, or null when
            // nothing matches.
            9 -> {
                val text = arg1 as CharSequence
                val start = arg2 as Int
                val delimiters = target as List<*> as Collection<*>
                var index = 0
                var match: Pair<Int, String>? = null
                // With exactly one delimiter the search is handed to Ud.r_2.y0. The size checks
                // below cannot fire because size is already 1; they only pull the element out
                // through a List or an iterator.
                if (delimiters.size == 1) {
                    val iterable = delimiters as Iterable<*>
                    val single: Any?
                    if (iterable is List<*>) {
                        val size = iterable.size
                        if (size == 0) {
                            throw NoSuchElementException("List is empty.")
                        }
                        if (size != 1) {
                            throw IllegalArgumentException("List has more than one element.")
                        }
                        single = iterable[0]
                    } else {
                        val iterator = iterable.iterator()
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException("Collection is empty.")
                        }
                        single = iterator.next()
                        if (iterator.hasNext()) {
                            throw IllegalArgumentException("Collection has more than one element.")
                        }
                    }
                    val delimiter = single as String
                    val found = Ud.r_2.y0(text, delimiter, start, false, 4)
                    if (found >= 0) {
                        match = Pair(found, delimiter)
                    }
                } else {
                    // A negative start is treated as 0, because index begins at 0.
                    index = if (start >= 0) start else index
                    val range: Rd.f_2 = Rd.h_2(index, text.length, 1)
                    val step = range.d
                    val last = range.c
                    if (text is String) {
                        // Positions are tested from index toward last in steps of step, and only
                        // when index has not already passed last in that direction.
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                var hit: String? = null
                                // Delimiters are tried in list order at each position, so when
                                // several match at the same index the first one listed is
                                // reported, even if a longer one also matches.
                                for (candidate in delimiters) {
                                    val delimiter = candidate as String
                                    if (Ud.y_2.f0(delimiter, 0, text, index, delimiter.length, false)) {
                                        hit = delimiter
                                        break
                                    }
                                }
                                if (hit != null) {
                                    match = Pair(index, hit)
                                    break
                                }
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        // Same scan as the String branch, but matching goes through Ud.r_2.H0,
                        // which accepts any CharSequence.
                        while (true) {
                            var hit: String? = null
                            for (candidate in delimiters) {
                                val delimiter = candidate as String
                                if (Ud.r_2.H0(delimiter, 0, text, index, delimiter.length, false)) {
                                    hit = delimiter
                                    break
                                }
                            }
                            if (hit != null) {
                                match = Pair(index, hit)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                }
                // Only the delimiter's length is returned, e.g. a match of ", " at 4 gives (4, 2).
                if (match != null) Pair(match.first, match.second.length) else null
            }
            // The read of target's b field is placed between composer.W with a fixed key and
            // composer.p(false). Selectors 11 and 12 follow the same pattern with their own keys.
            10 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                composer.W(666084174)
                val text = (target as T.d_2).b
                composer.p(false)
                text
            }
            11 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                composer.W(950061013)
                // toString() turns the CharSequence label into a plain String.
                val label = (target as TextClassification).label.toString()
                composer.p(false)
                label
            }
            12 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                composer.W(-1376593684)
                val title = (target as RemoteAction).title.toString()
                composer.p(false)
                title
            }
            13 -> {
                val change = arg1 as P0.v_2
                val delta = arg2 as Offset
                // change.a() is called before the offset's a_5 value is stored, and the caller
                // reads the result back from target's LongRef.
                change.a()
                (target as Ref.LongRef).element = delta.a_5
                Unit
            }
            // Takes a running count and one context element, like a fold step, and returns the
            // updated count.
            14 -> {
                var count = arg1 as Int
                val element = arg2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as be.y_2).t[key]
                // For the element under key Xd.f0_2.b, the emitting job must lead back to the
                // collecting job; otherwise an IllegalStateException is thrown.
                if (key === Xd.f0_2.b) {
                    val collectJob = collectElement as kotlinx.coroutines.Job?
                    var job = element as kotlinx.coroutines.Job?
                    var emissionParent: Any? = null
                    while (job != null) {
                        // The walk stops at the collecting job or at the first job that is not a
                        // ce.q_2, so emissionParent ends as that job, or null when the chain runs
                        // out.
                        if (job === collectJob || job !is ce.q_2) {
                            emissionParent = job
                            break
                        }
                        // Scoped coroutines are skipped by moving up to their parent job.
                        val handle = Xd.s0_2.c.get(job) as Xd.n?
                        job = handle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString(),
                        )
                    }
                    // The count grows here only when the collector had a job stored under this
                    // key.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatched element sets Int.MIN_VALUE. Later increments only raise it to
                    // MIN_VALUE plus a few, so the result stays negative and never equals a real
                    // count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            // Selectors 15 and 16 differ only in which class's static a receives target, url and
            // values.
            15 -> {
                val url = arg1 as String
                val values = arg2 as Map<String, String>
                d6_2.a(target as d6_2, url, values)
            }
            16 -> {
                val url = arg1 as String
                val values = arg2 as Map<String, String>
                hb_2.a(target as hb_2, url, values)
            }
            17 -> {
                // Each RectF is converted by D0.x_2.x before the comparison; target's b field
                // decides which of the two checks runs.
                val first = D0.x_2.x(arg1 as RectF)
                val second = D0.x_2.x(arg2 as RectF)
                val result: Boolean = when ((target as com.google.firebase.firestore.core.b_2).b) {
                    19 -> first.g(second)
                    else -> second.a(first.b())
                }
                result
            }
            18 -> {
                arg1 as Int
                // The Int is unused. One argument can match several of the type checks below, and
                // each check that matches runs.
                val isRemembered = arg2 is h0.j_2
                val tracker = target as com.velvovik.adapters.exchange.rendering.mraid.methods.a_2
                // tracker.h starts as null and gets a z.H_2 on the first observer. Each observer
                // is added to it and also passed to tracker.f.
                if (isRemembered) {
                    val observer = arg2 as h0.j_2
                    var remembered = tracker.h as z.H_2?
                    if (remembered == null) {
                        z.P_2.a
                        remembered = z.H_2()
                        tracker.h = remembered
                    }
                    remembered.j(observer)
                    (tracker.f as j0.e_2).b(observer)
                }
                if (arg2 is h0.C0_2) {
                    tracker.e(arg2)
                }
                if (arg2 is h0.q0_2) {
                    arg2.d()
                }
                Unit
            }
            19 -> {
                val recomposer = target as h0.y0_2
                val changed = arg1 as Set<*>
                arg2 as u0.f_2
                var continuation: Any? = null
                // All reads of recomposer state and all additions to recomposer.h happen while
                // holding recomposer.c. Nothing is recorded while the state in u compares below
                // Idle.
                synchronized(recomposer.c) {
                    if ((recomposer.u.value as h0.s0_2).compareTo(h0.s0_2.Idle) >= 0) {
                        val invalidated = recomposer.h
                        if (changed is j0.h_2) {
                            // Walks the occupied slots of the set's backing table.
                            val backing = changed.b
                            val elements = backing.b
                            val metadata = backing.a
                            // metadata holds one Long per group of 8 slots. With a one-word
                            // metadata array, lastGroup is -1 and nothing is walked.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // slotCount is 8 for every group before lastGroup and 7 at
                                        // lastGroup. For group 0 and lastGroup 3, (0 - 3).inv() is
                                        // 2 and 2 ushr 31 is 0, so it gives 8; at group 3,
                                        // (0).inv() is -1, whose ushr 31 is 1, so it gives 7.
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // Each byte of word belongs to one slot, low byte
                                            // first. Only slots whose byte is below 128 are read,
                                            // and the shift by 8 moves to the next slot.
                                            if ((word and 0xffL) < 128L) {
                                                val item = elements[(group shl 3) + slot]
                                                // A u0.u_2 item is recorded only when b(1) is true;
                                                // any other item is always recorded.
                                                if (item !is u0.u_2 || item.b(1)) {
                                                    invalidated.a(item)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        // Only the last group is short, so the walk ends after it.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (item in changed) {
                                if (item is u0.u_2 && !item.b(1)) {
                                    continue
                                }
                                invalidated.a(item)
                            }
                        }
                        // y() is called inside the lock; its result, when not null, is resumed
                        // only after the lock is released.
                        continuation = recomposer.y()
                    }
                }
                if (continuation != null) {
                    (continuation as Xd.k_2<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            // Calls target.f once with the whole set as soon as one item qualifies: either it is
            // not a u0.u_2, or it is one whose b(4) is true. Otherwise it does nothing.
            20 -> {
                val changed = arg1 as Set<*>
                arg2 as u0.f_2
                // The packed set is walked with the same group and slot layout as in selector 19.
                if (changed is j0.h_2) {
                    // Walks the occupied slots of the set's backing table.
                    val backing = changed.b
                    val elements = backing.b
                    val metadata = backing.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val item = elements[(group shl 3) + slot]
                                        if (item !is u0.u_2 || item.b(4)) {
                                            (target as Zd.e_2).f(changed)
                                            return Unit
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit
                }
                val iterable = changed as Iterable<*>
                // An empty collection returns before any iteration.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (item in iterable) {
                    if (item is u0.u_2 && !item.b(4)) {
                        continue
                    }
                    (target as Zd.e_2).f(changed)
                    return Unit
                }
                Unit
            }
            21 -> {
                // arg2 must be Unit; only arg1 reaches target.
                arg2 as Unit
                (target as V0.d_2).invoke(arg1)
                Unit
            }
            22 -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                val flags = h0.i_2.C(7)
                N7.b_2.b(target as () -> Unit, composer, flags)
                Unit
            }
            23 -> {
                val scope = arg1 as t0.a_2
                // target builds the list from the scope and arg2.
                val list = (target as (Any?, Any?) -> Any?).invoke(scope, arg2) as List<*>
                val collection = list as Collection<*>
                val size = collection.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.c
                        // When scope.c is null no item is checked; otherwise each non-null item
                        // must pass its check, and the error names the failing index.
                        if (registry != null && !registry.c(item)) {
                            val message = "item at index " + index + " can't be saved: " + item
                            throw IllegalArgumentException(message.toString())
                        }
                    }
                }
                // An empty list gives null; any other list gives a new ArrayList copy, so changing
                // the result does not touch the list target produced.
                if (!collection.isEmpty()) ArrayList<Any?>(collection) else null
            }
            24 -> {
                val changed = arg1 as Set<*>
                arg2 as u0.f_2
                while (true) {
                    val observer = target as u0.r_2
                    // Pending changes build up in observer.b without a lock: null becomes the set
                    // itself, a Set is combined with the new set by P5.a_2.C, and a List is
                    // combined with it by yd.n.I0.
                    val pending = observer.b as AtomicReference<Any?>
                    val current = pending.get()
                    val merged: Collection<*>
                    if (current == null) {
                        merged = changed
                    } else if (current is Set<*>) {
                        merged = P5.a_2.C(arrayOf<Set<*>>(current, changed)) as Collection<*>
                    } else {
                        // Any other stored type is reported through h0.t_2.b and then thrown as
                        // I8.k_2.
                        if (current !is List<*>) {
                            h0.t_2.b("Unexpected notification")
                            throw I8.k_2()
                        }
                        merged = yd.n.I0(P5.a_2.B(changed) as Iterable<*>, current as Collection<*>)
                    }
                    do {
                        // If compareAndSet fails because another thread replaced pending, the
                        // outer loop reads the new value and rebuilds merged from it, so no
                        // notification is dropped.
                        if (pending.compareAndSet(current, merged)) {
                            // observer.a is invoked only after a successful swap, and only when
                            // observer.b() is true.
                            if (observer.b()) {
                                observer.a.invoke(me.X_2(observer, 5))
                            }
                            return Unit
                        }
                    } while (pending.get() === current)
                }
                Unit
            }
            else -> {
                val composer = arg1 as h0.s_2
                arg2 as Int
                val flags = h0.i_2.C(1)
                ze.d_2.g(target as String, composer, flags)
                Unit
            }
        }
    }
}
