/*
 * Runs callback only after the drawer has fully closed, suspending meanwhile.
 */
package app.vpn.presentation

import androidx.compose.material3.DrawerState

suspend fun DelayedActionSeven(stateMachine: DrawerState, callback: () -> Unit) {
    stateMachine.close()
    callback()
}
