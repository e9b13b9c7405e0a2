/*
 * run casts the request to AdapterInitializer, so any other MediationInitRequest implementation
 * throws ClassCastException.
 */
package initialization

import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.mediation.core.MediationInitRequest

/** Reports a synchronous network init as finished; the initializer checks the adapter's own state. */
class InitializerTask(private val request: MediationInitRequest) : Runnable {
    override fun run() {
        (request as AdapterInitializer).onInitSuccess()
    }
}
