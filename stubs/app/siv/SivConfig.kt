// Stand-in for an R8-renamed name of Tink's DeterministicAeadConfig
// (com.google.crypto.tink.daead.DeterministicAeadConfig): reading configVersion loads the real class.
package app.siv

import com.google.crypto.tink.daead.DeterministicAeadConfig
import com.google.crypto.tink.proto.RegistryConfig

object SivConfig {
    @JvmField
    val configVersion: RegistryConfig = DeterministicAeadConfig.LATEST
}
