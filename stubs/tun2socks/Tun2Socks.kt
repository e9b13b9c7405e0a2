// Stand-in for the native tun2socks library (packets of a TUN descriptor to a SOCKS5 proxy), which
// Maven Central does not serve. It reads the YAML config the app wrote and keeps the running state,
// so the app's start and stop paths run; it moves no packets.
package tun2socks

import java.io.File

object Tun2Socks {
    @Volatile
    private var runningFd = -1

    /** Returns 0 when started, a negative code when the config or descriptor is unusable. */
    @JvmStatic
    @Synchronized
    fun startService(configPath: String, tunFd: Int): Int {
        if (runningFd >= 0) return -1
        if (tunFd < 0) return -2
        val config = File(configPath).takeIf { it.isFile }?.readLines() ?: return -3
        val port = config.map { it.trim() }.firstOrNull { it.startsWith("port:") }
            ?.substringAfter(':')?.trim()?.toIntOrNull()
        if (port == null || port !in 1..65535) return -4
        runningFd = tunFd
        return 0
    }

    @JvmStatic
    @Synchronized
    fun stopService() {
        runningFd = -1
    }
}
