/*
 * Exercises UsersMeRepository and ConnectionRegisterRepository against the local backend from
 * startBackend, through a Retrofit ConnectionApi with a Gson converter. UsersMeRepository keeps
 * the code in AuthCodeStore and the profile in ProfileStore, both over the same "app" shared
 * preferences. That is why a profile fetched by fetchMe is what getMe returns later. The backend
 * is closed after every test.
 */
package com.valtavo.data.repositories

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage.AuthCodeStore
import app.storage.ProfileStore
import app.vpn.error.AuthNoUser
import app.vpn.error.AuthFailed
import app.vpn.error.AuthUnauthorized
import com.google.gson.Gson
import com.valtavo.onesvpn.R
import dagger.Lazy
import formatting.DateFormatter
import java.util.Locale
import model.ConnectionInfo
import request.RequestError
import kotlinx.coroutines.runBlocking
import logging.Logger
import network.ConnectionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Failure
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendRepositoriesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started per test instance. Its baseUrl feeds the api below, and its registeredConnections
     * list records each registration the backend accepted.
     */
    private val backend = startBackend()

    @After
    fun stop() = backend.close()

    private val api = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create())
        .build().create(ConnectionApi::class.java)

    private fun repository(): UsersMeRepository {
        val logger = Logger()
        val preferences = Lazy { context.getSharedPreferences("app", Context.MODE_PRIVATE) }
        // The same api object fills both API parameters, and the { false } lambda is passed as it
        // is.
        return UsersMeRepository(logger, api, api, { false }, Gson(), AuthCodeStore(logger, preferences), ProfileStore(logger, preferences, Gson()))
    }

    @Test
    fun loginKeyFetchesAndKeepsTheProfile() = runBlocking {
        val users = repository()
        // With no saved code, fetchMe succeeds with null rather than failing, while getMe reports
        // AuthNoUser.
        assertEquals(Success(null), users.fetchMe())
        assertEquals(Failure(AuthNoUser.INSTANCE), users.getMe())

        // The code is saved with leading and trailing spaces, and the fetch is still expected to
        // find the ana profile.
        users.saveCode(" KEY-4F7Q-9XZ2 ")
        val me = (users.fetchMe() as Success).value!!
        assertEquals("ana@example.org", me.email)
        assertEquals(true, me.isPremium)
        assertEquals(Success(me), users.getMe())
    }

    @Test
    fun unknownKeyIsUnauthorizedAndKeepsTheLastProfile() = runBlocking {
        val users = repository()
        users.saveCode("KEY-8M3D-1PLK")
        users.fetchMe()
        users.saveCode("KEY-NONE")
        // An unknown key gives AuthUnauthorized, yet getMe still returns the ben profile stored by
        // the earlier fetch, so a refused fetch leaves the stored profile in place.
        assertEquals(Failure(AuthUnauthorized.INSTANCE), users.fetchMe())
        assertEquals("ben@example.org", (users.getMe() as Success).value.email)
        // An unreachable backend is an auth failure too (the home screen's users/me check takes only those).
        backend.close()
        // Once the backend is closed, the fetch fails with AuthFailed.
        assertTrue((users.fetchMe() as Failure).error is AuthFailed)
    }

    @Test
    fun connectionIsRegisteredForAKnownUserOnly() = runBlocking {
        val register = ConnectionRegisterRepository(Logger(), api, DateFormatter())
        val info = ConnectionInfo("velvet", "", 3, 1, "Google Pixel 8", "15 (API level 35)", Locale("de", "DE"), true, "Europe/Berlin")

        // A known email registers with Success(Unit). The backend keeps one body whose device_id
        // is "device-1" and whose metadata languageCode is "de", taken from Locale("de", "DE").
        assertEquals(Success(Unit), register.registerConnection("device-1", "Android Google Pixel 8", "ana@example.org", info))
        val sent = backend.registeredConnections.single()
        assertEquals("device-1", sent["device_id"].asString)
        assertEquals("de", sent["metadata"].asJsonObject["languageCode"].asString)

        val refused = register.registerConnection("device-2", "Android", "nobody@example.org", info)
        // An unknown email fails with a RequestError whose code is 404, and the backend's list
        // still holds one entry.
        assertEquals(404, ((refused as Failure).error as RequestError).details.code)
        assertEquals(1, backend.registeredConnections.size)
    }
}
