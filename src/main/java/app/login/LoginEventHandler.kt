/*
 * Three function-object handlers route login-screen signals into a LoginFragment. A non-null
 * session dismisses it, screen events show an error or a message, and SegmentApi events either
 * dismiss it or open a URL.
 */
package app.login

import app.messages.LoginErrorEvent
import app.messages.NavigationEvent
import app.messages.ScreenEvent
import app.session.Session
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.login.LoginFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

private class SessionHandler(
  private val loginFragment: LoginFragment
) : (Session?) -> Unit {

  override fun invoke(session: Session?) {
    if (session != null) {
      loginFragment.dismiss()
    }
  }
}

private class ScreenEventHandler(
  private val loginFragment: LoginFragment
) : (ScreenEvent) -> Unit {

  override fun invoke(event: ScreenEvent) {
    // Error events need the fragment attached to a BaseActivity, because requireActivity or the
    // cast throws otherwise.
    when (event) {
      is LoginErrorEvent -> {
        (loginFragment.requireActivity() as BaseActivity<*>).showError(event)
      }

      is NavigationEvent -> {
        // lifecycleScope ties showing the message to the fragment's lifecycle, so it is cancelled
        // when the fragment is destroyed.
        loginFragment.lifecycleScope.launch {
          loginFragment.messageController.show(
            event.title,
            event.message,
            { loginFragment.onMessageAction(event) },
            { loginFragment.onMessageDismiss(event) },
            event.duration,
            true
          )
        }
      }
    }
  }
}

private class LoginEventHandler(
  private val loginFragment: LoginFragment
) : (SegmentApi) -> Unit {

  override fun invoke(event: SegmentApi) {
    when (event) {
      // ProxyService is matched by equality as a single value, not by a type check.
      ProxyService -> loginFragment.dismiss()

      is OpenUrl -> {
        loginFragment.navigation.openUrl(loginFragment.requireActivity() as BaseActivity<*>,event.url)
      }
    }
  }
}
