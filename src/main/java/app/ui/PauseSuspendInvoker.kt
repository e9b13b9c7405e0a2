/*
 * Suspend lambda that ignores its scope and calls owner.perform().
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class PauseSuspendInvoker(val owner: ProxyBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        owner.perform()
}
