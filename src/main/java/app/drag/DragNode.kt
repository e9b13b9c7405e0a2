/*
 * DragNode makes up a tree in which each node forwards drag callbacks to at most one tracked
 * child, either activeChild or the fallback otherChild. dragLocation picks the child that passes
 * the r0_2.e check for the event, sends enter and exit calls when that choice changes, and stores
 * it in activeChild. dragExited and A0 reset the tracking so that stale children get no later
 * events.
 */
package app.drag

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import V0.C0_2
import V0.k_2
import V0.v_2
import androidx.datastore.preferences.protobuf.r0_2
import p6.z_2
import w0.o

class DragNode() : o(), C0_2, v_2 {

    var activeChild: DragNode? = null
    var otherChild: DragNode? = null
    var size: Long = 0L

    override fun A0() {
        otherChild = null
        activeChild = null
    }


    fun dragStarted(e: z_2) {
        // otherChild takes precedence, and activeChild receives the call only when otherChild is
        // null.
        otherChild?.dragStarted(e) ?: activeChild?.dragStarted(e)
    }

    fun dragEntered(e: z_2) {
        otherChild?.dragEntered(e) ?: activeChild?.dragEntered(e)
    }

    fun dragLocation(e: z_2) {
        val currentChild = activeChild
        // Keeps the current child while it still passes the check, which avoids a new traversal.
        val newChild = if (currentChild != null && r0_2.e(currentChild, m.a_2.o(e))) {
            currentChild
        } else if(isAttached) {
            var foundChild: DragNode? = null
            // Stop at the first descendant drag node that contains the pointer
            k_2.z(this) {
                if (r0_2.e(it, m.a_2.o(e))) {
                    foundChild = it
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            foundChild
        } else {
            null
        }

        when {
            // Moving from no child to one: the new child is entered and located, then otherChild
            // is exited.
            newChild != null && currentChild == null -> {
                newChild.dragEntered(e)
                newChild.dragLocation(e)
                otherChild?.dragExited(e)
            }
            // Leaving every child hands the events back to otherChild, which is entered before the
            // old child exits.
            newChild == null && currentChild != null -> {
                otherChild?.run {
                    dragEntered(e)
                    dragLocation(e)
                }
                currentChild.dragExited(e)
            }
            // Switching from child A to child B enters and locates B before A exits.
            newChild != currentChild -> {
                newChild?.dragEntered(e)
                newChild?.dragLocation(e)
                currentChild?.dragExited(e)
            }
            newChild != null -> newChild.dragLocation(e)
            else -> otherChild?.dragLocation(e)
        }
        activeChild = newChild
    }

    fun drop(e: z_2): Boolean {
        // otherChild is asked only when activeChild is null, and the result is false when both are
        // null.
        return activeChild?.drop(e)
            ?: otherChild?.drop(e)
            ?: false
    }

    fun dragExited(e: z_2) {
        // Both children are exited, but only activeChild is cleared, so otherChild survives an
        // exit.
        otherChild?.dragExited(e)
        activeChild?.dragExited(e)
        activeChild = null
    }

    override fun h(): Any = DragTraversalKey

    override fun i(size: Long) {
        this.size = size
    }
}
