// Stand-in for an R8-renamed event-store type (the critical section a synchronization guard runs).
package guard

fun interface GuardedTask<T> {
    fun execute(): T
}
