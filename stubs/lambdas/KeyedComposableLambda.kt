// Stands for the Compose runtime's ComposableLambda (composableLambdaInstance(key, tracked, block)) under a
// readable rename: a composable body kept under a key; the compiled body it holds takes the composer as this
// app's ComposeSession.
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import composition.ComposeSession
import kotlin.jvm.internal.FunctionBase

class KeyedComposableLambda internal constructor(lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, SessionBody(block)))

    /**
     * Hands the real composer on to the compiled body as a ComposeSession, whatever the body's arity; Kotlin's
     * casts to a function type ask [arity], which is the body's own.
     */
    @Suppress("UNCHECKED_CAST")
    internal class SessionBody(val block: Any) : FunctionBase<Any?>, (Composer, Int) -> Any?, (Any?, Composer, Int) -> Any?,
        (Any?, Any?, Composer, Int) -> Any? {
        override val arity: Int = (block as? FunctionBase<*>)?.arity
            ?: listOf(Function4::class.java, Function3::class.java).indexOfFirst { it.isInstance(block) }.let { if (it < 0) 2 else 4 - it }

        override fun invoke(composer: Composer, changed: Int): Any? =
            (block as (Any?, Any?) -> Any?)(ComposeSession(composer), changed)

        override fun invoke(receiver: Any?, composer: Composer, changed: Int): Any? =
            (block as (Any?, Any?, Any?) -> Any?)(receiver, ComposeSession(composer), changed)

        override fun invoke(receiver: Any?, index: Any?, composer: Composer, changed: Int): Any? =
            (block as (Any?, Any?, Any?, Any?) -> Any?)(receiver, index, ComposeSession(composer), changed)
    }
}
