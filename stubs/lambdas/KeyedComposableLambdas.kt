// Stands for the Compose runtime's rememberComposableLambda(key, tracked, block) under a readable rename:
// rememberLambda(key, block, composer) keeps the keyed composable body in the composition.
package lambdas

import androidx.compose.runtime.internal.rememberComposableLambda
import composition.ComposeSession

object KeyedComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: ComposeSession): KeyedComposableLambda =
        KeyedComposableLambda(composer.call { rememberComposableLambda(key, true, KeyedComposableLambda.SessionBody(block)) })
}
