// Stand-in for the R8-renamed WorkManager "worker stopped" cancellation that ServerListHandlers' case 3 reads; called members only.
package shared

import java.util.concurrent.CancellationException

class StoppedException(@JvmField val reason: Int) : CancellationException()
