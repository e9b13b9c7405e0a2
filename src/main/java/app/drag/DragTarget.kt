package app.drag

/** A drag-and-drop manager: what receives the platform's drag events for a window. */
interface DragTarget
