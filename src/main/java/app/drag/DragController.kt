/*
 * Receives platform drag events as a View.OnDragListener, wraps each one with z_2 and routes it
 * into a tree of DragNode objects that starts at root. On drag start it runs a callback on root
 * and on whatever nodes k_2.z hands it, records whether any of them is attached, returns that
 * result and then notifies listeners. Enter, location and exit events go to root, which delegates
 * to its children, and drop returns root's answer. On drag end it clears activeChild on the same
 * nodes and empties listeners, so no tracking carries over into the next drag.
 */
package app.drag

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import V0.k_2
import android.view.DragEvent
import android.view.View
import p6.z_2
import androidx.collection.ArraySet

class DragController : View.OnDragListener , DragTarget{

    /**
     * DragNodeAdapter returns this same object from f, so the adapter and the controller share one
     * root node.
     */
    val root = DragNode().also { it.size = 0L }
    val listeners = ArraySet<DragNode>(0)

    val adapter = DragNodeAdapter(this)

    // Wraps the platform drag event and forwards it to the root drag node
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = z_2(event, 27)
        val entry = this.root
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // The flag is set once any visited node is attached, so a detached root with an
                // attached descendant still yields true.
                var accepted = false
                val acceptTransfer: (DragNode) -> TraverseDescendantsAction = { node ->
                    if (node.isAttached) {
                        accepted = true
                    }
                    TraverseDescendantsAction.ContinueTraversal
                }
                // Visit the root first, then its descendants unless the root stopped the traversal
                if (acceptTransfer(entry) == TraverseDescendantsAction.ContinueTraversal) {
                    k_2.z(entry, acceptTransfer)
                }
                val result = accepted
                listeners.forEach { it.dragStarted(dragEvent) }
                result
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                entry.dragEntered(dragEvent)
                // The entered, location and exited branches always return false; only start and
                // drop return a computed result.
                false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                entry.dragLocation(dragEvent)
                false
            }

            DragEvent.ACTION_DROP -> {
                entry.drop(dragEvent)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val endTransfer: (DragNode) -> TraverseDescendantsAction = { node ->
                    node.activeChild = null
                    TraverseDescendantsAction.ContinueTraversal
                }
                if (endTransfer(entry) == TraverseDescendantsAction.ContinueTraversal) {
                    k_2.z(entry, endTransfer)
                }
                // Clearing here limits listener entries to a single drag.
                listeners.clear()
                false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                entry.dragExited(dragEvent)
                false
            }

            else -> false
        }
    }
}
