/*
 * Round-trips zones and servers through both DAOs of an in-memory OneSRoomDatabase. Inserting a
 * VpnZoneEntity stores the zone with its servers. serverDao then adds a server through regions and
 * drops one through removeList. Both withZoneId and getVpnZones must reflect the result.
 */
package com.valtavo.data.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.vpn2.VpnServerEntity
import app.vpn2.VpnServerLocationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vpnzone.Region
import vpnzone.VpnZone
import vpnzone.VpnZoneEntity
import vpnzone.ZoneLocation
import vpnzone.ZoneNetwork

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OneSRoomDatabaseTest {

    private fun server(id: Long, zoneId: String) = VpnServerEntity(
        id, zoneId, "10.0.0.$id", VpnServerLocationEntity("Germany", "de", "Berlin"),
        "s$id.example", isVless = true, isWs = false, velvet = "v$id", wiski = null
    )

    @Test
    fun zonesAndServersRoundTripThroughBothDaos() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), OneSRoomDatabase::class.java)
            .allowMainThreadQueries().build()
        val zone = VpnZone("de", ZoneNetwork("1.2.3.4", "u", "sni", "pk", "sid", "/ws"), listOf(Region.GLOBAL, Region.RU), true, null, ZoneLocation("Germany", "de"))
        db.zoneDao().insertZones(listOf(VpnZoneEntity(zone, listOf(server(1, "de"), server(2, "de")))))

        val servers = db.serverDao()
        // After the insert, servers 1 and 2 exist. regions adds 3 and removeList drops 1, so ids
        // [2, 3] are expected. They are sorted because the query order is not asserted.
        servers.regions(listOf(server(3, "de")))
        servers.removeList(listOf(server(1, "de")))

        assertEquals(listOf(2L, 3L), servers.withZoneId("de").map { it.id }.sorted())
        val stored = db.zoneDao().getVpnZones().single()
        // Equality requires the ZoneNetwork, the region list and the location to come back
        // unchanged.
        assertEquals(zone, stored.zone)
        assertEquals(server(2, "de"), stored.servers.first { it.id == 2L })
        db.close()
    }
}
