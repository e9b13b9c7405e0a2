// Stand-in for an R8-renamed name of Tink's Registry (com.google.crypto.tink.Registry): the two
// registrations that DeterministicAeadConfig.register() makes, handed on to the real Tink.
package app.cipher

import app.keymanager.KeyTypeManager
import app.siv.SivKeyManager
import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.proto.AesSivKey
import java.security.GeneralSecurityException

object CipherRegistry {
    /** Registers the primitive wrapper that turns a keyset into one primitive. */
    @JvmStatic
    fun registerKeyManager(wrapper: SivKeyManager) = wrapper.register()

    /** Registers the key manager of [manager]'s key type; Tink's AES-SIV is the one served here. */
    @JvmStatic
    fun registerKeyTypeManager(manager: KeyTypeManager, newKeyAllowed: Boolean) = when (manager.keyClass) {
        // Only AES-SIV registers here; other key types throw, unlike Tink's Registry, which takes
        // any.
        AesSivKey::class.java -> AesSivKeyManager.register(newKeyAllowed)
        else -> throw GeneralSecurityException("no key manager for ${manager.keyClass.name}")
    }
}
