package app.ui

import Xd.z_2

class PauseSuspendInvoker(val owner: ProxyBinding) : suspend (z_2) -> Unit {
    /**
     * Same body as SuspendInvoker; calls perform and ignores the scope.
     */
    override suspend fun invoke(scope: z_2): Unit =
        owner.perform()
}
