package routing

/** Where an events.EventRouter sends an event. */
interface Route
