/*
 * Drives the key login: login saves the key through the users repository, has the cache store
 * check the current user, then reads the user the store now holds. A Success with a user publishes
 * the plan label to stateLiveData and sends the dismiss event. Anything else publishes an error
 * message id to liveData. Either way progress is handed Loaded with whatever user was read, so the
 * loading state is closed on failure too. Saving comes first, so the check runs only after the key
 * is stored.
 */
package app.login

import androidx.lifecycle.L_2
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.login.state.LoginState as LoginForm
import app.vpn.error.AuthTimeout
import app.vpn.error.AuthUnauthorized
import com.valtavo.data.repositories.UsersMeRepository
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.login.LoginEvent
import com.valtavo.presentation.features.home.login.LoginState
import result.Failure
import result.Success
import uistate.Loaded

/**
 * Login with a key: the key is saved, users/me is asked with it, and the account it answers
 * becomes the signed-in user.
 */
class LoginViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val usersMeRepository: UsersMeRepository,
) : BaseViewModel(appServicesProvider, logger) {

    /** The form: the key as typed and whether it shows in clear. */
    val loginState = a_2(LoginForm())

    /** Loading while users/me is asked, then Loaded with the account (null on failure). */
    val progress = L_2<Any?>()

    /** The last failure message, as a string resource id in [LoginEvent.Checkout.status]. */
    val liveData = MutableLiveData<LoginEvent.Checkout>()

    /** The plan of the account signed in with the key. */
    val stateLiveData = MutableLiveData<LoginState>()

    /** Saves the key, asks users/me with it and reports the account it answers (or the failure). */
    suspend fun login(code: String) {
        usersMeRepository.saveCode(code)
        val cacheStore = appServicesProvider.cacheStore
        val result = cacheStore.checkCurrentUser()
        // The user is read after the check returns, so it holds what the check left in the store.
        // A Success that leaves no user still takes the failure branch.
        val user = cacheStore.currentUserLiveData.value
        when {
            result is Success && user != null -> {
                logger.log(logTag, "Login: success", null)
                // Premium accounts get the Connected state with the premium label, and every other
                // account gets Checkout with the free label.
                stateLiveData.value = if (user.isPremium) {
                    LoginState.Connected(R.string.account_plan_premium)
                } else {
                    LoginState.Checkout(R.string.account_plan_free)
                }
                sendEvent(LoginEvent.Dismiss)
            }
            else -> {
                // A null error means the result was a Success without a user, and it is reported
                // like AuthUnauthorized.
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
        // Reached from both branches. Loaded carries the user read above, which is null when there
        // was none.
        progress.j(Loaded(user))
    }
}
