// Stand-ins for R8-renamed names of Tink's key-manager setup (com.google.crypto.tink.internal
// KeyTypeManager and its PrimitiveFactory, and AeadConfig): what CipherRegistry is given to
// register, and AeadConfig.register(), handed on to the real Tink.
package app.keymanager

import com.google.crypto.tink.aead.AeadConfig

/** A key type: its key proto class and the primitives its keys make. */
class KeyTypeManager(val keyClass: Class<*>, val primitiveFactories: Array<PrimitiveFactory>, val keyMaterialType: Int)

/** One primitive that a key type makes. */
class PrimitiveFactory(val primitiveClass: Class<*>, val kind: Int)

object KeyManagerSetup {
    @JvmStatic
    fun register() = AeadConfig.register()
}
