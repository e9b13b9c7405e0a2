/*
 * Calls the owning dispatcher's refresh when collect runs, and keeps no state of its own.
 */
package app.dispatch4

internal class RelayCollector(
    private val owner: Dispatcher,
) {
    suspend fun collect() {
        owner.refresh()
    }
}
