/*
 * Passes each input, together with its owning dispatcher, to Dispatcher.process and returns that
 * call's result.
 */
package app.dispatch4

import app.data.DataInput

internal class InputHandler(
    private val owner: Dispatcher,
) {
    suspend fun handle(input: DataInput): Any? {
        return Dispatcher.process(owner, input)
    }
}
