/*
 * Drives VpnConnectionController through connect and disconnect using a Robolectric VpnService, a
 * real XrayController, VpnTunnelSetupService, VpnSessionStateHolder and a VpnConnectionRepository
 * that keeps the last connection. XrayConfigProvider gets a ServerRepository lambda that always
 * returns Protocol.VELVET, so the server's velvet link is the one turned into a config. The shadow
 * builder turns address, DNS, route and app-exclusion calls into no-ops and returns a temp-file
 * descriptor from establish, so the tunnel can come up on the JVM. Each test reads state back from
 * the shared session, xray, tunnel and connections objects.
 */
package app.xray

import android.app.Application
import android.net.VpnService
import androidx.test.core.app.ApplicationProvider
import app.logging.Logger
import app.result.Success
import app.session.VpnSessionStateHolder
import app.status.ConnectionState
import app.threading.ThreadFactoryProvider
import app.vpn.connection.ServerInfo
import app.vpn.protocol.Protocol
import app.vpn.servers.ConfigRequestLambda
import app.vpn.servers.ServerRepository
import app.vpn2.VpnServerLocationEntity
import app.xrayconfig.XrayConfigProvider
import com.google.gson.Gson
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.models.Timestamp
import com.valtavo.data.repositories.ConnectionRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import com.valtavo.data.storage.VpnConnectionDataSource
import com.valtavo.vpn.services.VpnProxySetupServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import android.os.ParcelFileDescriptor
import vpnzone.ZoneLocation
import vpnzone.ZoneNetwork
import zone.ServerNode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [VpnConnectionControllerTest.ShadowVpnBuilder::class])
class VpnConnectionControllerTest {
    /** The JVM lacks the numeric-address parser that VpnService.Builder uses; this plays the system side. */
    @Implements(VpnService.Builder::class)
    class ShadowVpnBuilder {
        @field:RealObject
        lateinit var real: VpnService.Builder

        @Implementation
        fun addAddress(address: String, prefixLength: Int): VpnService.Builder = real

        @Implementation
        fun addDnsServer(address: String): VpnService.Builder = real

        @Implementation
        fun addRoute(address: String, prefixLength: Int): VpnService.Builder = real

        @Implementation
        fun addDisallowedApplication(packageName: String): VpnService.Builder = real

        /** False plays a system that gives no interface (VPN consent revoked). */
        companion object { var establishes = true }

        @Implementation
        fun establish(): ParcelFileDescriptor? = if (!establishes) null else ParcelFileDescriptor.open(
            File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE,
        )
    }

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val logger = Logger()
    /**
     * A single ports instance is passed to both the proxy setup service and the config provider,
     * so they draw on the same source.
     */
    private val ports = ThreadFactoryProvider()
    private val xray = XrayController(logger)
    private val tunnel = VpnTunnelSetupService(logger)
    private val session = VpnSessionStateHolder(logger)
    private val connections = VpnConnectionRepository(
        logger, ConnectionRepository(context, "prefs"), VpnConnectionDataSource(context),
    )
    private val controller = VpnConnectionController(
        logger, tunnel, xray, VpnProxySetupServiceImpl(logger, ports),
        XrayConfigProvider(logger, Gson(), ports, ServerRepository { Success(Protocol.VELVET) }),
        session, ConfigRequestLambda(connections),
    )

    /**
     * Builds a server for zone "nl" whose ServerNode id is Timestamp(7). Only the velvet link
     * varies, and the wiski link is always null.
     */
    private fun server(velvet: String?) = ServerInfo(
        ConnectionId("nl"), ZoneNetwork("", "", "", "", "", ""), emptySet(), true, ZoneLocation("Amsterdam", "NL"),
        ServerNode(Timestamp(7), "", VpnServerLocationEntity("", "", ""), "", true, false, velvet, null),
        ConnectionSource.API,
    )

    @Test
    fun connectStartsTheStackAndSavesTheSelectionThenDisconnectStopsIt() = runBlocking {
        val service = Robolectric.setupService(VpnService::class.java)
        val link = "vless://id@vpn.example:443?security=reality&sni=a.example&pbk=k&sid=1"

        // The service puts the session into CONNECTING before it asks the controller to connect.
        controller.startConnecting()
        assertEquals(ConnectionState.CONNECTING, session.state)
        val connected = controller.connect(service, service.Builder(), server(link), "VPN")

        assertEquals(Success(Unit), connected)
        assertTrue(xray.running)
        assertEquals(ConnectionState.CONNECTED, session.state)
        // The saved connection carries the zone id, the ServerNode's Timestamp(7) as serverId, and
        // successful true.
        val saved = (connections.getLastVpnConnection() as result.Result.Success).value!!
        assertEquals(ConnectionId("nl"), saved.connectionId)
        assertEquals(Timestamp(7), saved.serverId)
        assertTrue(saved.successful)

        // disconnect stops xray, clears the tunnel descriptor and moves the session to
        // DISCONNECTED.
        assertEquals(Success(Unit), controller.disconnect())
        assertFalse(xray.running)
        assertEquals(null, tunnel.descriptor)
        assertEquals(ConnectionState.DISCONNECTED, session.state)
    }

    @Test
    fun aServerWithoutItsLinkFailsAndIsSavedAsUnsuccessful() = runBlocking {
        val service = Robolectric.setupService(VpnService::class.java)

        // The protocol is fixed to VELVET and the velvet link is null, so connect fails and xray
        // never starts. A connection entry is still saved, marked unsuccessful.
        val failed = controller.connect(service, service.Builder(), server(null), "VPN")

        assertTrue(failed is app.result.Result.Failure)
        assertFalse(xray.running)
        val saved = (connections.getLastVpnConnection() as result.Result.Success).value!!
        assertFalse(saved.successful)
    }
}
