/*
 * A one-call use case; the repository's answer or failure is returned as it is.
 */
package app.vpn.servers

import com.valtavo.data.repositories.AppPreferencesRepository
import result.Result

/** Whether the user agreement still has to be shown: true until the user has accepted it. */
class ShouldShowUserAgreementUseCase(val repository: AppPreferencesRepository) {
    suspend operator fun invoke(): Result<Boolean> = repository.shouldShowUserAgreement()
}
