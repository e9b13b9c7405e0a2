/*
 * Builds one of four services on each get call. kind picks the class, and the four providers fill
 * its constructor in order. Each provider's result is cast to the parameter type, so the wiring
 * must match the kind.
 */
package providers

import android.content.Context
import app.logging.Logger
import app.threading.ThreadFactoryProvider
import app.toast.SegmentStore
import app.vpn.servers.RegionLambdaThree
import app.vpn.servers.ServerRepository
import app.vpn.servers.SettingsLambdaTwo
import app.vpn.servers.UsersMeFetcher
import app.vpn.service.CacheStore
import app.xrayconfig.XrayConfigProvider
import com.google.gson.Gson
import com.valtavo.data.repositories.TorreRiaRepository
import inject.Factory
import app.inject.Provider
import resources.ResourceProvider
import source.RemoteSource

/**
 * A DI factory over four providers; kind chooses what get() builds (see AppComponent). The module
 * argument is not used.
 */
class ProviderSwitch(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val kind: Int,
) : Factory<Any> {

    constructor(module: Any?, first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, kind: Int) :
        this(first, second, third, fourth, kind)

    /**
     * Every call builds a new instance. Any kind other than 2, 3 or 4 falls to the else branch,
     * which reads only the second provider, as a Context.
     */
    override fun get(): Any = when (kind) {
        2 -> CacheStore(
            first.get() as Logger,
            second.get() as UsersMeFetcher,
            third.get() as RegionLambdaThree,
            fourth.get() as SettingsLambdaTwo,
        )
        // The fourth provider must yield a Context, which is wrapped as the repository's
        // ResourceProvider.
        3 -> TorreRiaRepository(
            first.get() as Logger,
            second.get() as RemoteSource,
            third.get() as Gson,
            ResourceProvider(fourth.get() as Context),
        )
        4 -> XrayConfigProvider(
            first.get() as Logger,
            second.get() as Gson,
            third.get() as ThreadFactoryProvider,
            fourth.get() as ServerRepository,
        )
        // The user-facing notice that the backend has confirmed the user's segment.
        else -> SegmentStore(second.get() as Context)
    }
}
