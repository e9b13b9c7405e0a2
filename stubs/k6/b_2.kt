// Stand-in for the R8-renamed transport-runtime SynchronizationGuard.CriticalSection: execute() runs under the guard.
package k6

interface b_2<T> {
    fun execute(): T
}
