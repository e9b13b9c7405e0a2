/*
 * Suspending block that ignores its scope and only calls b on the held flow.
 */
package app.vpn.presentation

import kotlinx.coroutines.CoroutineScope

class FlowCollectingLambda(
    val flow: e0.o,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.b()
    }
}
