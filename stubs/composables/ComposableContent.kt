// Stands for the Compose runtime's ComposableLambda (key, compiled body, tracked) under the name the Java code
// imports; the body gets the composer as the app's ComposeSession, as KeyedComposableLambda hands it on.
package composables

import androidx.compose.runtime.internal.ComposableLambda
import lambdas.KeyedComposableLambda

class ComposableContent(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by KeyedComposableLambda(key, block, tracked)
