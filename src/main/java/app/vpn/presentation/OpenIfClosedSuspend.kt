/*
 * Toggles the drawer: opens it when closed, otherwise closes it, suspending until the animation
 * ends.
 */
package app.vpn.presentation

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

suspend fun OpenIfClosedSuspend(drawerController: DrawerState) {
    if (drawerController.currentValue == DrawerValue.Closed) {
        drawerController.open()
    } else {
        drawerController.close()
    }
}
