/*
 * Turns a click into a coroutine in the given scope that opens the drawer.
 */
package app.vpn.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The top bar's menu click: opens the drawer in [scope], through FlowCollectingLambda. */
class LaunchOnClick(
    val scope: CoroutineScope,
    val drawer: e0.o,
) : () -> Unit {

    override fun invoke() {
        // Every click launches its own coroutine.
        scope.launch { FlowCollectingLambda(drawer).invoke(this) }
    }
}
