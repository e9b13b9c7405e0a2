/*
 * Coroutine context element recording the Store an update runs on, linked to the enclosing
 * update's guard so a nested update on the same store is refused.
 */
package app.datastore

import kotlin.coroutines.CoroutineContext

internal class NestedUpdateGuard(
    val parent: NestedUpdateGuard?,
    val instance: Store<*>
) : CoroutineContext.Element {
    fun ensureNotNested(store: Store<*>) {
        if (instance == store) {
            throw IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.")
        }
        // Walks up the chain, so a match at any depth throws.
        parent?.ensureNotNested(store)
    }

    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<NestedUpdateGuard>
}
