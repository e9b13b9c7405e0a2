package config

import com.valtavo.data.storage.models.VpnConfigurationUrlData
import java.time.ZonedDateTime
import zone.ServerEntry

/** A zones config ready to store: when it was modified, its API base URL and its zones. */
data class ParsedVpnConfig(
    val modified: ZonedDateTime,
    val apiUrl: VpnConfigurationUrlData,
    val zones: ArrayList<ServerEntry>,
)
