/*
 * Signs in with a key against a local test backend, then signs out through SettingsViewModel,
 * checking the login state, the cached current user and the repository after each step. Retrofit
 * talks to the backend from startBackend, which is closed after each test. UsersMeRepository keeps
 * the code and profile in the app preferences. Both view models post results from their
 * viewModelScope, so waitFor keeps the main looper running until a condition holds. View actions
 * are invoked through DispatchFunctionRef and ViewActionHandler objects bound to LoginViewModel's
 * methods.
 */
package app.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import adconfig.AdConfigProvider
import androidx.lifecycle.viewModelScope
import app.core.SecondaryFetchCoroutine
import app.core.SettingsViewModel
import app.di.RepositoryHolder
import app.server.DispatchFunctionRef
import app.vpn.presentation.ViewActionHandler
import app.logging.Logger
import app.storage.AuthCodeStore
import app.storage.ProfileStore
import app.vpn.error.AuthNoUser
import app.vpn.servers.RegionLambdaThree
import app.vpn.servers.SettingsLambdaTwo
import app.vpn.servers.UsersMeFetcher
import app.vpn.service.CacheStore
import com.valtavo.data.repositories.startBackend
import com.google.gson.Gson
import com.valtavo.data.repositories.UsersMeRepository
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.login.LoginState
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ConnectionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Failure
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = startBackend()

    @After
    fun stop() = backend.close()

    private val logger = Logger()
    private val api = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create())
        .build().create(ConnectionApi::class.java)
    /**
     * dagger.Lazy defers getSharedPreferences until a store first reads it; both stores share the
     * one file.
     */
    private val preferences = Lazy { context.getSharedPreferences("app", Context.MODE_PRIVATE) }
    private val users = UsersMeRepository(
        logger, api, api, { false }, Gson(), AuthCodeStore(logger, preferences), ProfileStore(logger, preferences, Gson()),
    )
    /**
     * CacheStore is built over the same UsersMeRepository, and the checks below read its
     * currentUserLiveData.
     */
    private val cacheStore = CacheStore(logger, UsersMeFetcher(logger, users), RegionLambdaThree(users), SettingsLambdaTwo(users))
    private val services = RepositoryHolder(cacheStore, null, null, AdConfigProvider(context), null, null, null, null)
    private val viewModel = LoginViewModel(services, logger, users)

    /**
     * Idles the main looper every 20 ms until done holds or 10 s pass; it never fails by itself,
     * so the assertions after it catch a timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loginWithAKeySignsInAndLogoutSignsOut() {
        // The sheet's key field and login button.
        DispatchFunctionRef(1, viewModel, LoginViewModel::class.java, "onCodeChanged", "onCodeChanged(Ljava/lang/String;)V", 0, 12)("KEY-4F7Q-9XZ2")
        ViewActionHandler(0, viewModel, LoginViewModel::class.java, "onLoginClicked", "onLoginClicked()V", 0, 24)()
        // Login runs in viewModelScope, so the state stays null until the backend's answer has
        // been posted.
        waitFor { viewModel.stateLiveData.value != null }

        // The account behind this key comes back with the premium plan, which Connected carries as
        // a string resource.
        assertEquals(LoginState.Connected(R.string.account_plan_premium), viewModel.stateLiveData.value)
        assertEquals("ana@example.org", cacheStore.currentUserLiveData.value?.email)

        // The profile's logout button.
        val profile = SettingsViewModel(services, logger)
        // Job.children is a lazy sequence, so each check re-reads the children as they are now.
        // The work launched when SettingsViewModel is created must finish before the logout is
        // launched.
        val profileJobs = profile.viewModelScope.coroutineContext[Job]!!.children
        waitFor { profileJobs.all { it.isCompleted } }
        @Suppress("UNCHECKED_CAST")
        profile.viewModelScope.launch(block = SecondaryFetchCoroutine(profile, null) as suspend CoroutineScope.() -> Unit)
        waitFor { profileJobs.all { it.isCompleted } }
        // After logout, the settings state and the cached user are cleared, and the repository has
        // no user left to fetch.
        assertNull(profile.stateLiveData.value)
        assertNull(cacheStore.currentUserLiveData.value)
        assertEquals(Failure(AuthNoUser.INSTANCE), runBlocking { users.getMe() })
    }
}
