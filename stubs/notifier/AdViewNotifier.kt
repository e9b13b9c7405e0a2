// Stand-in for the CAS SDK's ad view notifier: the main-thread handler its banner listener calls go through.
package notifier

import com.velvovik.sdk.base.Main

object AdViewNotifier {
    val defaultHandler get() = Main.handler
}
