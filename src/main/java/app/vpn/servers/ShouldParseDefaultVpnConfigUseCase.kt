/*
 * A one-call use case that forwards the encrypted config to SessionRepository.
 */
package app.vpn.servers

import com.valtavo.data.repositories.SessionRepository

/** Whether the bundled (encrypted) default config must be parsed and saved over the stored zones. */
class ShouldParseDefaultVpnConfigUseCase(val repository: SessionRepository) {
    /**
     * The config string is passed through unchanged.
     */
    suspend operator fun invoke(encryptedConfig: String) = repository.shouldParseDefaultVpnConfiguration(encryptedConfig)
}
