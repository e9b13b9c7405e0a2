package app.popup

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import adconfig.AdConfigProvider
import app.di.RepositoryHolder
import app.threading.ThreadFactoryProvider
import cache.PopupCache
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valtavo.data.repositories.FirestorePopupRepository
import com.valtavo.data.repositories.billingInitializer
import com.valtavo.domain.models.popup.PopupLocalizationModel
import com.valtavo.domain.models.popup.PopupModel
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import result.Success
import settings.AdRequestSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupViewModelTest {
    @Test
    fun popupLoadedFromFirestoreIsShownInTheDialog() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val logger = app.logging.Logger()
        val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        val popups = Firebase.firestore.collection("popups-dialog")
        popups.document("p1").set(PopupModel("all", "all", "sale", "android", "all", 3, isActive = true))
        popups.document("p1").collection("localizations").document("en").set(
            PopupLocalizationModel(localization = "en", title = "Sale", text = "Half price", actionType = "openPremium"),
        )
        val country = object : AdRequestSettings { override suspend fun detectCountryCode() = "de" }
        val repository = FirestorePopupRepository(
            logger, country, PopupCache(logger, Lazy { prefs }), ResourceProvider(context), billingInitializer(context, logger, prefs), popups,
        )
        // The home screen keeps the loaded popup in the graph's holder for the dialog.
        val holder = ThreadFactoryProvider()
        holder.popup = (runBlocking { repository.getPopup() } as Success).value

        val viewModel = PopupViewModel(RepositoryHolder(null, null, null, AdConfigProvider(context), null, null, null, null), logger, holder)

        assertEquals("sale", viewModel.popupModel!!.name)
        assertEquals(listOf("Sale", "Half price", "openPremium"), viewModel.state.value!!.run { listOf(title, text, actionType) })
    }
}
