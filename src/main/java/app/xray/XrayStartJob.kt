/*
 * Suspend lambda that ignores its scope and returns service.v().
 */
package app.xray

import Xd.F_2
import kotlinx.coroutines.CoroutineScope

class XrayStartJob(val service: F_2<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        service.v()
}
