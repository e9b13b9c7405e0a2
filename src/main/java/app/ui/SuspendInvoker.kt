package app.ui

import Xd.z_2

class SuspendInvoker(val owner: ProxyBinding) : suspend (z_2) -> Unit {
    /**
     * Delegates to perform; the scope argument is not used.
     */
    override suspend fun invoke(scope: z_2): Unit =
        owner.perform()
}
