/*
 * A one-call use case that passes the repository's success or failure straight back.
 */
package app.vpn.servers

import com.valtavo.data.repositories.AppPreferencesRepository
import result.Result

/** Records that the user accepted the agreement. */
class SaveUserAgreementUseCase(val repository: AppPreferencesRepository) {
    suspend operator fun invoke(): Result<Unit> = repository.saveUserAgreement()
}
