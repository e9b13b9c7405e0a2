// Stand-in for androidx.collection's ScatterSet as DispatchingThunk's last kind walks it: its elements and its metadata
// (one control byte a slot), which the real class keeps internal. Called members only.
package scatter

interface HashSetStore {
    val elements: Array<Any?>

    val metadata: LongArray
}
