/*
 * invoke runs one of six unrelated actions picked by kind: tag forwarding for an ad request (kind
 * 0 to an activity, any other unlisted kind to the login fragment), reusing or building an x_2,
 * collecting alternative names into a name-to-index map, throttling a wrapped action, and locating
 * an object in a group table. Each branch casts target and argument to its own types, so a kind
 * that does not match the captured values fails with a ClassCastException when invoked. Callers
 * hand the instance's invoke around as a function reference, as showAd does.
 */
package app.activity

import app.base.SnackbarMessage as AdRequest
import app.ui.ClickThrottle

import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.login.LoginFragment

import h0.C0_2
import h0.K0_2

import ke.g_2
import ke.i_2

import me.x_2

import ne.v_2

import oe.t_2

// Shared deferred action: kind selects the behavior, target and argument are the captured values.
class DeferredTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Ld.a_2 {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (argument as AdRequest).tag?.let { (target as BaseActivity<*>).viewModel.onTagEvent(it) }
                return Unit
            }
            // Returns locker.c when it is already set; otherwise builds an x_2 from argument and
            // the number of entries in locker.b, then calls j with each entry name and false, in
            // declaration order.
            1 -> {
                val locker = target as ie.a_2
                val existing = locker.c as x_2?
                if (existing == null) {
                    val entries = locker.b as Array<Enum<*>>
                    val lock = x_2(argument as String, entries.size)
                    for (entry in entries) {
                        lock.j(entry.name, false)
                    }
                    return lock
                }
                return existing
            }
            // Maps each alternative name to the index of the element of target that declares it.
            2 -> {
                val result = LinkedHashMap<String, Int>()
                val json = argument as ne.c_2
                val serializer = target as g_2
                t_2.n(serializer, json)
                val count = serializer.d()
                for (i in 0 until count) {
                    val annotations = serializer.f(i) as Iterable<*>
                    // Only an element carrying exactly one v_2 annotation contributes names;
                    // elements with none, or with two or more, are skipped.
                    val alternative = annotations.filterIsInstance<v_2>().let {
                        if (it.size == 1) it[0] else null
                    }
                    val names = alternative?.names()
                    if (names != null) {
                        for (suggested in names) {
                            // The label only affects the error text and depends on whether the
                            // target's kind equals i_2.i.
                            val label = if (serializer.kind == i_2.i) "enum value" else "property"
                            // A repeated name throws, even when both uses come from the same
                            // element. If elements 0 and 2 both suggest "id", the throw happens at
                            // element 2, and the message names element 2 and the element found by
                            // looking up "id" in result.
                            if (result.containsKey(suggested)) {
                                val message = "The suggested name '" + suggested + "' for " + label + " " + serializer.e(i) +
                                    " is already one of the names for " + label + " " +
                                    serializer.e((yd.A_2.K(suggested, result) as Number).toInt()) + " in " + serializer
                                throw ie.k_2(message)
                            }
                            result[suggested] = i
                        }
                    }
                }
                // With no alternative names the result is emptyMap() rather than the empty
                // LinkedHashMap.
                return if (result.isEmpty()) emptyMap<String, Int>() else result
            }
            3 -> {
                // Ignores calls that come within 400 ms of the last accepted one.
                val box = target as ClickThrottle
                // The gap is inclusive: with lastClickTime 1000, a call at 1399 is dropped, and a
                // call at 1400 runs the action and stores the newly read time.
                if (System.currentTimeMillis() - box.lastClickTime >= 400L) {
                    box.lastClickTime = System.currentTimeMillis()
                    (argument as Ld.a_2).invoke()
                }
                return Unit
            }
            4 -> {
                // Finds the group (and slot) that holds argument and builds the trace leading to it.
                val key = (target as v0.d_2).b
                val indexer = key.c
                // leafIndex comes from indexer.c(). The finally block calls c() on it again on
                // every exit path, including a break or an exception.
                val leafIndex = indexer.c()
                var leafEntry: v0.i_2? = null
                try {
                    var i = 0
                    // Groups are checked in order. The group's own object is checked first, only
                    // when l(i) is true, and then each of its slots. The first identity match
                    // wins, where a C0_2 whose a is argument also counts as a match.
                    search@ while (i < indexer.c) {
                        if (leafIndex.l(i)) {
                            val page = leafIndex.n(i)
                            if (page === argument || (page as? C0_2)?.a === argument) {
                                // A match on the group itself records a null slot.
                                leafEntry = v0.i_2(i, null)
                                break@search
                            }
                        }
                        val groups = leafIndex.b
                        val start = K0_2.c(i, groups)
                        val next = i + 1
                        // The slot count is the next group's start, read from groups[next * 5 +
                        // 4], or e for the last group, minus this group's start. For example,
                        // start 10 and next start 13 gives slots 0 to 2.
                        val slotCount = (if (next < leafIndex.c) groups[next * 5 + 4] else leafIndex.e) - start
                        for (slot in 0 until slotCount) {
                            val pageX = leafIndex.h(i, slot)
                            if (pageX === argument || (pageX as? C0_2)?.a === argument) {
                                leafEntry = v0.i_2(i, slot)
                                break@search
                            }
                        }
                        i = next
                    }
                } finally {
                    leafIndex.c()
                }
                // When found, the path comes from a second index taken from indexer and released
                // in finally. The path is combined with key.E() through yd.n.I0. When nothing
                // matches, the result is an empty list.
                val result = if (leafEntry != null) {
                    val pageIndex = leafEntry.a
                    val entryIndex = leafEntry.b
                    val index = indexer.c()
                    val path = try {
                        D5.g_2.R(index, pageIndex, entryIndex)
                    } finally {
                        index.c()
                    }
                    yd.n.I0(key.E(), path)
                } else {
                    emptyList<Any?>()
                }
                return v0.a_2(result)
            }
            else -> {
                (argument as AdRequest).tag?.let { (target as LoginFragment).viewModel.onTagEvent(it) }
                return Unit
            }
        }
    }
}
