// Stands for the Compose runtime's rememberComposableLambda(key, tracked, block) under a readable rename:
// rememberLambda(key, block, composer) keeps the keyed composable body in the composition; the compiled body gets the
// real composer as runtime.Composer.
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberLambda(key: Int, block: Any, composer: h0.s_2): ComposableLambda = composer.call {
        rememberComposableLambda(key, true) { real: Composer, changed: Int ->
            (block as (Any?, Any?) -> Any?)(runtime.Composer(real), changed)
        }
    }
}
