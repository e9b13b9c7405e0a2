/*
 * Keeps the last list passed to the static invoke, which is the only writer; it starts empty.
 */
package app.lambda

/** Holds the list last handed to it; ActionHandler kind 0 saves each new list here. */
class SaveMeState {
    var items: List<*> = emptyList<Any?>()
        private set

    companion object {
        @JvmStatic
        fun invoke(state: SaveMeState, items: List<*>) {
            state.items = items
        }
    }
}
