/*
 * Two routing regions: ordinal 0 is GLOBAL and ordinal 1 is RU.
 */
package app.location

/** Server region a user is routed to: RU for the listed countries, GLOBAL for the rest. */
enum class ServerTag {
    GLOBAL,
    RU,
}
