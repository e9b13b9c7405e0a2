/*
 * Suspend lambda that ignores the scope and runs owner.perform().
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class SuspendInvoker(val owner: ProxyBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        owner.perform()
}
