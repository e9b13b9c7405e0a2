/*
 * Reloads the popup, then runs remote config initialization, in that order.
 */
package app.vpn.presentation

suspend fun HomeViewModel.refreshSession() {
    this@refreshSession.loadPopup()
    this@refreshSession.initRemoteConfigUseCase()
}
