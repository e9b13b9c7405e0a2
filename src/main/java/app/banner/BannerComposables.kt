/*
 * Wraps ContentLambda in one keyed composable lambda and exposes it as an untyped three-argument
 * function, which casts the composer and change flags before invoking it.
 */
package app.banner

import androidx.compose.runtime.internal.composableLambdaInstance
import h0.s_2

/** The banner's composable content (ContentLambda) kept as one keyed composable lambda. */
object BannerComposables {
    private val lambda = composableLambdaInstance(-1373925012, false, ContentLambda)

    /** Draws a banner: (banner, composer, changed). */
    @JvmField
    val content: (Any?, Any?, Any?) -> Any? = { banner, composer, changed ->
        lambda.invoke(banner, (composer as s_2).composer, changed as Int)
    }
}
