/*
 * Three names for one function shape, (Any?) -> Unit; they can be used interchangeably.
 */
package app.core

/** The one-argument functions that FunctionObserver hands LiveData values to, by kind. */
typealias ProfileActionHandler = (Any?) -> Unit
typealias StateChangeHandler = (Any?) -> Unit
typealias LoginEventHandler = (Any?) -> Unit
