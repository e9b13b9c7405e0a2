// Stands for the Compose runtime's rememberSaveable under its R8 name: b(inputs, init, composer) is
// rememberSaveable(*inputs) { init() }.
package t0

import androidx.compose.runtime.saveable.rememberSaveable

object k_2 {
    @JvmStatic
    fun b(inputs: Array<Any?>, init: () -> Any?, composer: h0.s_2): Any? =
        composer.call { rememberSaveable(*inputs) { init() as Any } }
}
