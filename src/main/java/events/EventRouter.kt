/*
 * Event is a bare marker; as a fun interface, EventRouter accepts lambdas.
 */
package events

/** An event that an [EventRouter] passes on. */
interface Event

/** Passes events on to a route (EventCollector kind 1). */
fun interface EventRouter {
    fun route(route: routing.Route, event: Event)
}
