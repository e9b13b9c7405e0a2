package app.vpn.presentation

import result.Result.Failure
import result.Result.Success

/**
 * Resolves whether the user has a personal server.
 *
 * This function checks if the user has a personal server and sends the
 * corresponding event. A failed check is treated as having none.
 */
internal suspend fun HomeViewModel.resolveTorreRia() {
    // Every outcome sends exactly one event. Only a successful true result opens the personal
    // server; anything else shows the promo.
    when (val result = hasTorreRiaUseCase.repository.hasTorreRia()) {
        is Success -> {
            if (result.value) {
                sendEvent(ShowTorreRia)
            } else {
                sendEvent(ShowTorreRiaPromo)
            }
        }

        is Failure -> sendEvent(ShowTorreRiaPromo)
    }
}
