/*
 * Holds at most one weak link, replaced whole by set; null clears it, and @Volatile makes each new
 * link visible across threads.
 */
package com.velvovik.adapters.exchange.rendering.loading

import java.lang.ref.WeakReference

/** A replaceable weak link to an adapter, so the initializer never keeps it alive. */
class AdapterWeakReference(target: Any?) {
    @Volatile
    var reference: WeakReference<Any>? = target?.let { WeakReference(it) }

    fun set(target: Any?) {
        reference = target?.let { WeakReference(it) }
    }
}
