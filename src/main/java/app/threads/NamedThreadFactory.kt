/*
 * Builds each executor thread with one fixed name and daemon flag. Kind 0 delegates to Util.b; any
 * other kind creates a plain Thread and sets isDaemon before returning it.
 */
package app.threads

import com.applovin.shadow.okhttp3.internal.Util

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val kind: Int,
    val threadName: String,
    val daemon: Boolean
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return when (kind) {
            0 -> Util.b(threadName, daemon, runnable)
            else -> Thread(runnable, threadName).apply { isDaemon = daemon }
        }
    }
}
