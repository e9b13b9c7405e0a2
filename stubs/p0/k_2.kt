// Stands for the Compose runtime's remembered composable lambda under its R8 name: c(key, block,
// composer) keeps a ComposableLambda for a compiled body that takes this app's composer wrapper.
package p0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import h0.s_2
import kotlin.jvm.internal.FunctionBase

object k_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: s_2): androidx.compose.runtime.internal.ComposableLambda =
        composableLambda(composer.composer, key, true, WrappingBody(block))

    /**
     * Hands the real composer on to the compiled body as the wrapper, whatever the body's arity; Kotlin's casts
     * to a function type ask [arity], which is the body's own.
     */
    @Suppress("UNCHECKED_CAST")
    private class WrappingBody(val block: Any) : FunctionBase<Any?>, (Composer, Int) -> Any?, (Any?, Composer, Int) -> Any? {
        override val arity: Int = (block as? FunctionBase<*>)?.arity ?: if (Function3::class.java.isInstance(block)) 3 else 2

        override fun invoke(composer: Composer, changed: Int): Any? =
            (block as (Any?, Any?) -> Any?)(s_2(composer), changed)

        override fun invoke(receiver: Any?, composer: Composer, changed: Int): Any? =
            (block as (Any?, Any?, Any?) -> Any?)(receiver, s_2(composer), changed)
    }
}
