package review

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.RepositoryHolder
import app.logging.Logger
import com.valtavo.data.repositories.UserPrefsStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.ConnectionRepository
import result.Success

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewViewModelTest {

    @Test
    fun positiveReviewEndsThePrompts() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val logger = Logger()
        val storage = UserPrefsStorage(logger, ConnectionRepository(context.getSharedPreferences("app", Context.MODE_PRIVATE)))
        val viewModel = ReviewViewModel(RepositoryHolder(null, null, null, null, null, null, null, null), logger, storage)
        assertEquals(Success(true), runBlocking { storage.isTimeForReview() })

        viewModel.onRated(true)
        val deadline = System.currentTimeMillis() + 5_000
        while (runBlocking { storage.isTimeForReview() } != Success(false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, viewModel.state.value)
        assertEquals(Success(false), runBlocking { storage.isTimeForReview() })
    }
}
