package G4

import androidx.compose.ui.res.stringResource
import h0.s_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Stands in for an R8-merged kotlinx.coroutines helper class; each member hands on to the library:
 * i = Flow.first(predicate), suspending until a value satisfies it; C(id, composer) is Compose UI's
 * stringResource (the same R8 name holds both).
 */
object x_2 {
    suspend fun <T> i(flow: Flow<T>, predicate: (T) -> Boolean): T = flow.first { predicate(it) }

    @JvmStatic
    fun C(id: Int, composer: s_2): String = composer.call { stringResource(id) }
}
