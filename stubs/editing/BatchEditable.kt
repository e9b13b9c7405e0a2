// Stand-in for the renamed input connection (android.view.inputmethod.InputConnection's batch edit) that
// emoji2's delete-surrounding-text helper takes.
package editing

interface BatchEditable {
    fun beginBatchEdit(): Boolean

    fun endBatchEdit(): Boolean
}
