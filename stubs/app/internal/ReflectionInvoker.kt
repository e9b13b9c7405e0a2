// Stand-in for the Facebook SDK's FetchedAppSettingsManager: the settings fetched per app id (none are fetched here).
package app.internal

class FetchedSettings(val eventsConfig: String?)

object ReflectionInvoker {
    val settings = HashMap<String, FetchedSettings>()

    @JvmStatic
    fun fetchSettings(appId: String, forceRequery: Boolean): FetchedSettings? = settings[appId]
}
