package agreement

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.RepositoryHolder
import app.logging.Logger
import app.vpn.servers.SaveUserAgreementUseCase
import app.vpn.servers.ShouldShowUserAgreementUseCase
import com.valtavo.data.repositories.AppPreferencesRepository
import com.valtavo.data.repositories.ConnectionRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.Success

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAgreementViewModelTest {

    @Test
    fun acceptedAgreementIsNotAskedAgain() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val logger = Logger()
        val preferences = AppPreferencesRepository(logger, ConnectionRepository(context.getSharedPreferences("app", Context.MODE_PRIVATE)))
        val shouldShow = ShouldShowUserAgreementUseCase(preferences)
        assertEquals(Success(true), runBlocking { shouldShow() })

        val viewModel = UserAgreementViewModel(
            RepositoryHolder(null, null, null, null, null, null, null, null), logger, SaveUserAgreementUseCase(preferences),
        )
        viewModel.onAcceptClicked()
        val deadline = System.currentTimeMillis() + 5_000
        while (runBlocking { shouldShow() } != Success(false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Success(false), runBlocking { shouldShow() })
    }
}
