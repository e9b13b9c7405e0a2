package delete

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import adconfig.AdConfigProvider
import app.di.RepositoryHolder
import app.vpn.servers.ServerLambdaOne
import backend.BackendServer
import com.google.gson.Gson
import com.valtavo.data.repositories.TorreRiaRepository
import deletion.DeleteEffect
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProvider
import result.Success
import source.RemoteSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteViewModelTest {
    @Test
    fun confirmedDeleteRemovesTheImportedPersonalServerAndClosesTheDialog() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val logger = app.logging.Logger()
        val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        val torreRia = TorreRiaRepository(logger, RemoteSource(prefs, Gson()), Gson(), ResourceProvider(context))
        val link = "vless://4f1c9a@203.0.113.9:8443?security=reality&sni=www.example.com&pbk=k3y&sid=0a1b#me"
        val code = "ones://" + BackendServer(File("stubs/backend/backend.json"), ByteArray(32)).encrypt("{\"velvet\":\"$link\"}")
        assertEquals(Success(Unit), runBlocking { torreRia.importTorreRia(code) })

        // Only the ad config provider is supplied; every other slot is null.
        val holder = RepositoryHolder(null, null, null, AdConfigProvider(context), null, null, null, null)
        val viewModel = DeleteViewModel(holder, logger, ServerLambdaOne(torreRia))
        val effects = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every effect posted is collected into the
        // list.
        viewModel.liveData.observeForever { effects += it }

        viewModel.onDelete()
        assertEquals(true, viewModel.showDeleteConfirmationLiveData.value)
        viewModel.onConfirm()
        // Allows up to 200 rounds of a 5 ms sleep plus a main looper idle, stopping as soon as an
        // effect arrives. The loop never fails on its own; the assertions below catch a timeout.
        repeat(200) { if (effects.isEmpty()) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(listOf<Any>(DeleteEffect), effects)
        assertEquals(false, viewModel.showDeleteConfirmationLiveData.value)
        assertEquals(Success(false), runBlocking { torreRia.hasTorreRia() })
    }
}
