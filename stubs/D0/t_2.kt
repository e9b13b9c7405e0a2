// Stand-in for an R8-renamed helper of Compose's text classification: f(options) gives the activity options a
// PendingIntent is sent with.
package D0

import android.app.ActivityOptions

object t_2 {
    @JvmStatic
    fun f(options: ActivityOptions): ActivityOptions = options
}
