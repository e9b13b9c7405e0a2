/*
 * Turns an authentication result into view-model state. A null error means success, which is
 * logged and stored in loginStateHolder and emits no event, while a failure also emits one screen
 * event.
 */
package app.login

import app.vpn.error.AuthException
import app.vpn.error.AuthTimeout
import app.vpn.error.AuthUnauthorized
import app.loginstate.LoginState
import app.messages.LoginErrorEvent
import app.messages.NavigationEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

private class LoginResultHandler(
  private val viewModel: LoginViewModel
) : Function1<AuthException?, Unit> {

  override fun invoke(error: AuthException?) {
    with(viewModel) {
      val isSuccess = error == null

      logger.log(logTag, "Login: success".takeIf { isSuccess } ?: "Login: failure=${error?.message}", null)

      // Every failure except AuthUnauthorized refreshes the auth source; for example, AuthTimeout
      // refreshes and then emits a NavigationEvent.
      if (!isSuccess && error != AuthUnauthorized) {
        viewModelScope.launch { sessionManager.authSource.refresh(null) }
      }

      loginStateHolder.state.value = LoginState(isSuccess)

      if (!isSuccess) {
        if (error == AuthTimeout) {
          events.value = NavigationEvent(
            message = getString(2132017203)
          )
        } else if (error == AuthUnauthorized) {
          events.value = LoginErrorEvent(
            message = getString(2132017202)
          )
        } else {
          // Prefers the wrapped exception's message over the error's own.
          events.value = LoginErrorEvent(
            message = error?.exception?.message ?: error?.message
          )
        }
      }
    }
  }
}
