// Stands in for an R8-renamed name of Dagger's Lazy, as the DI factories declare it (no type argument).
package app.deferred

/** Typed with Nothing so that it passes where a lazy of any one type is taken (Lazy<out T>). */
typealias ConnectionRepository = connection.ConnectionRepository<Nothing>
