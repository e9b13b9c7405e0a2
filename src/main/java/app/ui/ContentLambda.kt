/*
 * Builds a modifier chain from elevation, a LayerLambda carrying the icon fields and shape, and
 * colors, then emits one layout node with a measure policy, composition locals and that modifier,
 * and runs border inside it with ColumnScope.a.
 */
package app.ui

import K.h0_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope

class ContentLambda(
    val shape: Boolean,
    val elevation: Float,
    val iconRippleRadius: LayerParams,
    val iconCornerSize: Float,
    val colors: K.P_2,
    val border: ComposableLambda
) : (h0.s_2, Int) -> Unit {
    override fun invoke(composer: h0.s_2, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2; when O
        // returns false, the else branch calls R instead of building anything.
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            val modifier = w0.m_2.a
            val defaultSize = ContentDefaults.size
            val sized = h0_2.h(modifier, elevation)
            val layered = K.c_2.u(
                D0.x_2.l(sized, LayerLambda(iconRippleRadius, iconCornerSize, shape, 0)).d(modifier),
                colors
            )
            val measurePolicy = K.v_2.a(K.i_2.c, w0.c_2.m, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = w0.a_2.c(composer, layered)
            val factory = V0.f_2.b
            composer.a0()
            // When S is set, k receives factory; otherwise k0 is called.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            h0.i_2.z(V0.f_2.e, composer, measurePolicy)
            h0.i_2.z(V0.f_2.d, composer, locals)
            val setKeyHash = V0.f_2.f
            // The key hash is written only when S is set or the stored value L() differs from it.
            if (composer.S || composer.L() != keyHash) {
                composer.h0(keyHash)
                composer.b(keyHash, setKeyHash)
            }
            // The materialized modifier is set last, after the measure policy, the locals and the
            // key hash.
            h0.i_2.z(V0.f_2.c, composer, materialized)
            border.invoke(ColumnScope.a, composer, 6)
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
