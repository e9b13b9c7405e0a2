// Stand-in for the Facebook SDK's InstrumentData report under a renamed name: save writes it as JSON to the cache's instrument folder.
package reports

import org.json.JSONArray
import org.json.JSONObject
import sdk.SdkRuntime
import java.io.File

enum class LogType { Analysis }

class LogRequest {
    var type: LogType? = null
    var timestamp: Long = 0
    var features: JSONArray? = null
    var filename: String? = null

    fun save() {
        val dir = File(SdkRuntime.applicationContext().cacheDir, "instrument").apply { mkdirs() }
        val json = JSONObject().put("type", type.toString()).put("timestamp", timestamp).put("feature_names", features)
        File(dir, checkNotNull(filename)).writeText(json.toString())
    }
}
