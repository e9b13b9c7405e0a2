/*
 * Signs a user in against the local test backend, saves a selected protocol, runs
 * RegisterVpnConnectionAction twice, and inspects the request bodies the backend recorded. The
 * user comes from UsersMeRepository, the protocol from the zone repository and the device id from
 * DeviceIdLogKey. All three are built over the same SharedPreferences file. Both runs must
 * succeed, and they must send the same device id.
 */
package app.vpn.servers

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di.ContextHolder
import app.storage.AuthCodeStore
import app.storage.ProfileStore
import com.valtavo.data.repositories.startBackend
import com.google.gson.Gson
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.data.repositories.ConnectionRegisterRepository
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.repositories.DeviceIdLogKey
import com.valtavo.data.repositories.UsersMeRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.repositories.billingInitializer
import com.valtavo.data.repositories.zoneRepository
import com.valtavo.data.storage.VpnConnectionDataSource
import dagger.Lazy
import formatting.DateFormatter
import kotlinx.coroutines.runBlocking
import network.ConnectionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.ConnectionRepository as UserPreferences
import result.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A signed-in user's connection is registered with the backend under this installation's id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterVpnConnectionActionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = startBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun registersTheSignedInUsersConnectionUnderOneInstallationId() = runBlocking {
        val logger = app.logging.Logger()
        val prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE)
        val api = Retrofit.Builder().baseUrl(backend.baseUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(ConnectionApi::class.java)
        val users = UsersMeRepository(logger, api, api, { false }, Gson(), AuthCodeStore(logger, Lazy { prefs }), ProfileStore(logger, Lazy { prefs }, Gson()))
        // saveCode has to come before fetchMe, and both before the action runs, so that a
        // signed-in user exists when the connection is registered.
        users.saveCode("KEY-4F7Q-9XZ2")
        users.fetchMe()
        val db = Room.inMemoryDatabaseBuilder(context, OneSRoomDatabase::class.java).allowMainThreadQueries().build()
        val zones = zoneRepository(context, logger, db, prefs)
        // The protocol saved here is what the backend later finds under metadata.protocol.
        zones.saveSelectedProtocol("wiski")
        val register = RegisterVpnConnectionAction(
            logger, ConnectionRegisterRepository(logger, api, DateFormatter()), users, ContextHolder(context),
            billingInitializer(context, logger, prefs), VpnConnectionRepository(logger, ConnectionRepository(prefs), VpnConnectionDataSource(context)),
            ServerRepository(zones), DeviceIdLogKey(logger, UserPreferences(prefs)),
        )

        // The action runs twice so that two separate registrations can be compared, and the second
        // must succeed as well.
        assertEquals(Success(Unit), register())
        assertEquals(Success(Unit), register())

        // Destructuring takes the first two recorded bodies; with fewer than two, component2
        // throws IndexOutOfBoundsException.
        val (first, second) = backend.registeredConnections
        assertEquals("ana@example.org", first["email"].asString)
        assertEquals("wiski", first["metadata"].asJsonObject["protocol"].asString)
        // The device id stays the same across both registrations, so the installation is
        // identified the same way each time.
        assertEquals(first["device_id"].asString, second["device_id"].asString)
    }
}
