// Stand-in for an R8-renamed name of Tink's DeterministicAeadWrapper
// (com.google.crypto.tink.daead.DeterministicAeadWrapper): [instance] is the wrapper that
// CipherRegistry registers; register() hands on to the real one.
package app.siv

import com.google.crypto.tink.daead.DeterministicAeadWrapper

class SivKeyManager private constructor() {
    fun register() = DeterministicAeadWrapper.register()

    companion object {
        @JvmField
        val instance = SivKeyManager()
    }
}
