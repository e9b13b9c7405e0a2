// Stand-in for the native Xray core (the gomobile binding XrayCore.XrayCore), which is not served
// by Maven Central. It checks the JSON config the app hands it and keeps the running state, so the
// app's start and stop paths run; it routes no traffic.
package XrayCore

import org.json.JSONObject

object XrayCore {
    @Volatile
    private var runningConfig: JSONObject? = null

    @JvmStatic
    fun version(): String = "stand-in"

    /** Returns "" on success, else the error text, as the native core does. */
    @JvmStatic
    @Synchronized
    fun start(configJson: String, memoryLimit: Long): String {
        if (runningConfig != null) return "xray is already running"
        if (memoryLimit <= 0) return "invalid memory limit $memoryLimit"
        val config = try {
            JSONObject(configJson)
        } catch (e: Exception) {
            return "failed to parse config: ${e.message}"
        }
        val inbounds = config.optJSONArray("inbounds")
        if (inbounds == null || inbounds.length() == 0) return "config has no inbounds"
        val outbounds = config.optJSONArray("outbounds")
        if (outbounds == null || outbounds.length() == 0) return "config has no outbounds"
        runningConfig = config
        return ""
    }

    @JvmStatic
    @Synchronized
    fun stop(): String {
        if (runningConfig == null) return "xray is not running"
        runningConfig = null
        return ""
    }
}
