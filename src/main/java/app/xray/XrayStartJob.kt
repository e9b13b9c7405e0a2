package app.xray

import Xd.F_2
import Xd.z_2

class XrayStartJob(val service: F_2<*>) : suspend (z_2) -> Any? {
    /**
     * Delegates to the service; the scope argument is not used.
     */
    override suspend fun invoke(scope: z_2): Any? =
        service.v()
}
