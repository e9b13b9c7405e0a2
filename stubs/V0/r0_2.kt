// Stand-in for Compose UI's OwnerSnapshotObserver under its R8 name (internal to the library): a is its snapshot
// state observer, whose c(scope, onChanged, block) hands on to the real SnapshotStateObserver.observeReads.
package V0

import androidx.compose.runtime.snapshots.SnapshotStateObserver

class r0_2(observer: SnapshotStateObserver) {
    @JvmField
    val a = Observer(observer)

    class Observer(@JvmField val observer: SnapshotStateObserver) {
        fun <T : Any> c(scope: T, onValueChangedForScope: (T) -> Unit, block: () -> Unit) =
            observer.observeReads(scope, onValueChangedForScope, block)
    }
}
