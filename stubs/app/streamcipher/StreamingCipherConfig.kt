// Stand-in for an R8-renamed name of Tink's StreamingAeadConfig
// (com.google.crypto.tink.streamingaead.StreamingAeadConfig), handing on to the real one.
package app.streamcipher

import com.google.crypto.tink.streamingaead.StreamingAeadConfig

object StreamingCipherConfig {
    @JvmStatic
    fun register() = StreamingAeadConfig.register()
}
