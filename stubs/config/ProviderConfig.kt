// Stand-in for Tink's renamed engine wrapper: makes a JCE engine (Cipher, KeyPairGenerator, Signature) by
// algorithm name from a provider.
package config

import java.security.Provider

interface ProviderConfig {
    fun createCryptoInstance(algorithmName: String, provider: Provider?): Any
}
