/*
 * Tests XrayConfigProvider turning a server's vless link into Xray JSON config, run under
 * Robolectric so JSONObject and ShadowLog work. Each provider gets a ServerRepository that always
 * returns the given protocol. That protocol picks which of the node's two link fields is read:
 * VELVET reads the first and WS the second. Asserts walk the inbounds, outbounds, stream settings
 * and routing rules of the result, then check the captured logs for the link's user id.
 */
package app.xrayconfig

import app.logging.Logger
import app.result.Failure
import app.result.Success
import app.threading.ThreadFactoryProvider
import app.vpn.connection.ServerInfo
import app.vpn.error.NoServerForProtocol
import app.vpn.protocol.Protocol
import app.vpn.servers.ServerRepository
import app.vpn2.VpnServerLocationEntity
import com.google.gson.Gson
import com.valtavo.data.models.ConnectionId
import com.valtavo.data.models.ConnectionSource
import com.valtavo.data.models.Timestamp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import vpnzone.ZoneLocation
import vpnzone.ZoneNetwork
import zone.ServerNode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XrayConfigProviderTest {
    /**
     * The same instance goes into the provider, so its port() is the port expected on the first
     * inbound.
     */
    private val ports = ThreadFactoryProvider()

    private fun provider(protocol: Protocol) =
        XrayConfigProvider(Logger(), Gson(), ports, ServerRepository { Success(protocol) })

    /**
     * velvet and wiski become the node's last two arguments, and game is the zone location's first
     * field, which the routing rule count depends on.
     */
    private fun server(velvet: String?, wiski: String?, game: String = "any") = ServerInfo(
        ConnectionId("de"), ZoneNetwork("", "", "", "", "", ""), emptySet(), true, ZoneLocation(game, "DE"),
        ServerNode(Timestamp(1), "", VpnServerLocationEntity("", "", ""), "", true, false, velvet, wiski),
        ConnectionSource.API,
    )

    // No log line holds the link's user id, even with the spaces the config log puts between characters.
    private fun assertNotLogged(id: String) =
        assertTrue(ShadowLog.getLogs().none { id in it.msg.replace(" ", "") })

    @Test
    fun velvetLinkGivesRealityConfigOnTheLocalSocksPort() = runBlocking {
        // pbk is percent-encoded, so %2B must come out as the + in KEY+1 in publicKey.
        val link = "vless://uuid-1@host.example:443?type=tcp&security=reality&sni=cdn.example" +
            "&fp=firefox&pbk=KEY%2B1&sid=ab12&flow=xtls-rprx-vision#label"
        val result = provider(Protocol.VELVET).provideXrayConfig(server(link, null, "Roblox"))

        val json = JSONObject((result as Success).value)
        assertEquals(ports.port(), json.getJSONArray("inbounds").getJSONObject(0).getInt("port"))
        val outbound = json.getJSONArray("outbounds").getJSONObject(0)
        val vnext = outbound.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        assertEquals("host.example", vnext.getString("address"))
        assertEquals("xtls-rprx-vision", vnext.getJSONArray("users").getJSONObject(0).getString("flow"))
        val reality = outbound.getJSONObject("streamSettings").getJSONObject("realitySettings")
        assertEquals("cdn.example", reality.getString("serverName"))
        assertEquals("firefox", reality.getString("fingerprint"))
        assertEquals("KEY+1", reality.getString("publicKey"))
        assertEquals("ab12", reality.getString("shortId"))
        // Roblox zones route TCP and UDP through the proxy.
        assertEquals(2, json.getJSONObject("routing").getJSONArray("rules").length())
        assertNotLogged("uuid-1")
    }

    @Test
    fun wsProtocolUsesTheWiskiLinkAndFailsWithoutOne() = runBlocking {
        val ws = provider(Protocol.WS)
        val link = "vless://uuid-2@ws.example:8443?type=ws&security=tls&host=front.example&path=%2Fsock"
        val json = JSONObject((ws.provideXrayConfig(server(null, link)) as Success).value)
        val stream = json.getJSONArray("outbounds").getJSONObject(0).getJSONObject("streamSettings")
        // path=%2Fsock is decoded to /sock, and the host query parameter becomes the ws host.
        assertEquals("/sock", stream.getJSONObject("wsSettings").getString("path"))
        assertEquals("front.example", stream.getJSONObject("wsSettings").getString("host"))

        // A server with only the first link fails for WS with NoServerForProtocol, so the provider
        // does not fall back to the other field.
        val missing = ws.provideXrayConfig(server("vless://u@h:1", null))
        assertTrue((missing as Failure).error is NoServerForProtocol)
        // A link with no port also fails; the error type is not checked here.
        assertTrue(ws.provideXrayConfig(server(null, "vless://uuid-3@no-port")) is Failure)
        assertNotLogged("uuid-2")
        assertNotLogged("uuid-3")
    }
}
