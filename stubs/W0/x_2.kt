// Stand-in for Compose UI's AndroidComposeView under its R8 name, an Owner (ScreenLambda passes it on);
// snapshotObserver is its OwnerSnapshotObserver, over a real SnapshotStateObserver that runs changes at once.
package W0

import androidx.compose.runtime.snapshots.SnapshotStateObserver

open class x_2 : V0.p0_2 {
    @JvmField
    val snapshotObserver = V0.r0_2(SnapshotStateObserver { it() })
}
