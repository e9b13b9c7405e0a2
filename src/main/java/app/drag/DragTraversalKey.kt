package app.drag

/** The traverse key shared by every drag node, so a descendant walk finds only drag nodes. */
object DragTraversalKey
