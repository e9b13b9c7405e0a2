/*
 * services reads isAttached on each access, so it turns non-null once the mediation is attached.
 */
package logs

import com.velvovik.internal.services.GlobalSettings

/** Access to the mediation's services from code that runs inside another mediation; null before it is attached. */
object DebugLog {
    @JvmStatic
    val services: GlobalSettings? get() = if (GlobalSettings.isAttached) GlobalSettings.instance else null
}
