// Stand-ins for OkHttp's task runner names under their R8 names, called members only: a_2 a task (a its name), b_2 a
// task queue (b its name), d_2 the runner, whose j is OkHttp's TaskRunner logger.
package te

import java.util.logging.Logger
import okhttp3.internal.concurrent.TaskRunner

open class a_2(@JvmField val a: String)

class b_2(@JvmField val b: String)

object d_2 {
    @JvmField
    val j: Logger = TaskRunner.logger
}
