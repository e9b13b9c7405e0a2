/*
 * Loads a resource for one item: it tracks the ids, and runs a refresh inside a new context when
 * track returns true. It then collects the owner's source through a ChangeCollector built from the
 * item, names and ids.
 */
package app.dispatch4

import app.coroutines.CoroutineUtils
import app.flow.ChangeCollector
import app.stream.Collector
import app.transactions.ContextFactory

internal class ResourceLoader(
    private val owner: Dispatcher,
    private val ids: IntArray,
    private val names: Array<String>,
) {
    suspend fun load(item: Collector) {
        if (owner.idTracker.track(ids)) {
            val fileLoad = ContextFactory.create(owner.host, false)
            CoroutineUtils.withContext(fileLoad) { RelayCollector(owner).collect() }
        }

        try {
            owner.source.collect(
                ChangeCollector(
                    kotlin.jvm.internal.C_2(),
                    item,
                    names,
                    ids,
                    2
                )
            )
        } catch (t: Throwable) {
            // Calls untrack on the same ids before rethrowing, so a failed collection does not
            // leave them tracked and the error still reaches the caller.
            owner.idTracker.untrack(ids)
            throw t
        }
    }
}
