package app.callbacks

/**
 * The party that sends a callback; receivers get it alongside the call.
 */
interface Sender
