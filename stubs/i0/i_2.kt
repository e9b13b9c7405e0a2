// Stand-ins for the Compose runtime's change-list internals (androidx.compose.runtime.changelist, internal to the
// library) that a merged composer body calls: i_2 is Operation, c its DeactivateCurrentGroup; Writer is the
// composer's ChangeListWriter (e(forParent) realizes the pending operation location, whose work the call does not
// show, so it does nothing here; b is its change list), ChangeList holds the Operations (a), S(operation) pushes one.
package i0

class i_2 private constructor(@JvmField val name: String) {
    class Writer {
        @JvmField
        val b = ChangeList()

        fun e(forParent: Boolean) {
        }
    }

    class ChangeList {
        @JvmField
        val a = Operations()
    }

    class Operations {
        @JvmField
        val pushed = ArrayList<i_2>()

        fun S(operation: i_2) {
            pushed.add(operation)
        }
    }

    companion object {
        @JvmField
        val c = i_2("DeactivateCurrentGroup")
    }
}
