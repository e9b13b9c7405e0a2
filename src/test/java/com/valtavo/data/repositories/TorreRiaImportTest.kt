package com.valtavo.data.repositories

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.Gson
import errors.AppError
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import result.Failure
import result.Success
import source.RemoteSource

/** The personal server's import refuses a link that fails its MAC, or that holds no usable VLESS link, and saves nothing then. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorreRiaImportTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val torreRia = TorreRiaRepository(
        app.logging.Logger(), RemoteSource(context.getSharedPreferences("app", Context.MODE_PRIVATE), Gson()), Gson(), ResourceProvider(context)
    )
    /**
     * A VLESS link with reality parameters, used as the payload value for the velvet or wiski key.
     */
    private val vless = "vless://4f1c9a@203.0.113.9:8443?security=reality&sni=www.example.com&pbk=k3y&sid=0a1b#me"

    /**
     * A link sealed with the default key imports successfully, as the last step shows; passing any
     * other key gives a link whose MAC check fails.
     */
    private fun link(json: String, key: ByteArray = ByteArray(32)) = "ones://" + BackendServer(File("stubs/backend/backend.json"), key).encrypt(json)

    @Test
    fun importRefusesBadLinksAndKeepsNothing() = runBlocking {
        // Sealed with another key: the MAC check fails.
        assertEquals(Failure(AppError.GENERAL), torreRia.importTorreRia(link("{\"velvet\":\"$vless\"}", ByteArray(32) { 1 })))
        // No velvet and no wiski link; a wiski link that is no VLESS link.
        assertEquals(Failure(AppError.GENERAL), torreRia.importTorreRia(link("{}")))
        // A wiski value that is a link but not a VLESS link is refused like a missing one.
        assertEquals(Failure(AppError.GENERAL), torreRia.importTorreRia(link("{\"wiski\":\"https://example.com\"}")))
        // None of the three refusals left anything stored.
        assertEquals(Success(false), torreRia.hasTorreRia())
        // A wiski link alone is enough.
        assertEquals(Success(Unit), torreRia.importTorreRia(link("{\"wiski\":\"$vless\"}")))
        // Once a valid link is imported, hasTorreRia reports the personal server.
        assertEquals(Success(true), torreRia.hasTorreRia())
    }
}
