// Stand-in for the CAS SDK's R8-renamed logger (q5.j_2; an ad SDK Maven Central does not serve): n(source, message,
// priority) writes the line to logcat at the given android.util.Log priority (2 verbose .. 5 warn).
package q5

import android.util.Log

object j_2 {
    @JvmStatic
    fun n(source: Any?, message: String, priority: Int) {
        Log.println(priority, "CAS.AI", "$source: $message")
    }
}
