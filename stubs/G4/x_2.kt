package G4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Stands in for an R8-merged kotlinx.coroutines helper class; each member hands on to the library:
 * i = Flow.first(predicate), suspending until a value satisfies it.
 */
object x_2 {
    suspend fun <T> i(flow: Flow<T>, predicate: (T) -> Boolean): T = flow.first { predicate(it) }
}
