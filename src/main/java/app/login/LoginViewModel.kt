package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.vpn.error.AuthTimeout
import app.vpn.error.AuthUnauthorized
import com.valtavo.data.repositories.UsersMeRepository
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.login.LoginEvent
import com.valtavo.presentation.features.home.login.LoginState
import kotlinx.coroutines.launch
import result.Failure
import result.Success

/**
 * Login with a key: the key is saved, users/me is asked with it, and the account it answers
 * becomes the signed-in user.
 */
class LoginViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val usersMeRepository: UsersMeRepository,
) : BaseViewModel(appServicesProvider, logger) {

    /** The key as typed. */
    val key = MutableLiveData("")

    /** The last failure message, as a string resource id in [LoginEvent.Checkout.status]. */
    val liveData = MutableLiveData<LoginEvent.Checkout>()

    /** The plan of the account signed in with the key. */
    val stateLiveData = MutableLiveData<LoginState>()

    fun onKeyChange(value: String) {
        key.value = value
    }

    fun onLoginClicked() {
        val code = key.value.orEmpty()
        logger.log(logTag, "onLoginClicked", null)
        // A blank key is not sent; the user is asked to enter one.
        if (code.isBlank()) {
            sendEvent(LoginEvent.Checkout(R.string.login_enter_key))
            return
        }
        viewModelScope.launch {
            usersMeRepository.saveCode(code)
            val cacheStore = appServicesProvider.cacheStore
            val result = cacheStore.checkCurrentUser()
            val user = cacheStore.currentUserLiveData.value
            when {
                result is Success && user != null -> {
                    logger.log(logTag, "Login: success", null)
                    stateLiveData.value = if (user.isPremium) {
                        LoginState.Connected(R.string.account_plan_premium)
                    } else {
                        LoginState.Checkout(R.string.account_plan_free)
                    }
                    sendEvent(LoginEvent.Dismiss)
                }
                else -> {
                    val error = (result as? Failure)?.error
                    logger.log(logTag, "Login: failure=$error", null)
                    liveData.value = LoginEvent.Checkout(
                        when (error) {
                            AuthTimeout.INSTANCE -> R.string.login_error_timeout
                            AuthUnauthorized.INSTANCE, null -> R.string.login_error_unauthorized
                            else -> R.string.vpn_error_connection
                        }
                    )
                }
            }
        }
    }
}
