package app.drag

import V0.Y_2

class DragNodeAdapter(
    val owner: DragController,
) : Y_2<DragNode>() {

    // The element always wraps the controller's single root node, so identity equality is enough
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Always returns the controller's root, the same node on every call because root is a val.
     */
    override fun f(): DragNode {
        return owner.root
    }

    override fun g(node: DragNode) {
        // Node object isn't changed so nothing to update
    }

    override fun hashCode(): Int = owner.root.hashCode()
}
