/*
 * Maps an integer kind to one constructor call or builder sequence, with the first argument from
 * provider and the second from secondaryProvider. Each get() runs the chosen branch again and
 * keeps no instance itself, so any sharing must come from the providers or the caller. The casts
 * on provider results tie each kind to fixed argument types, and a provider yielding another type
 * fails with ClassCastException only when get() runs. Kinds 24 to 27 receive secondaryProvider
 * unresolved, wrapped by DoubleCheck.lazy.
 */
package app.core

import android.content.Context
import app.ads2.AdMobInterstitial
import app.ads2.AppOpenAdManager as AdMobLoader
import app.ads2.ConsentManager
import app.adsources.BannerAdSource
import app.cas.CasInterstitialAdapter as InterstitialAdSource
import app.cas.CasInitializer as RewardedAdSource
import app.adunits.AppOpenAdUnit
import app.adunits.NativeAdUnit
import app.analytics.AnalyticsLogger
import app.storage.AuthCodeStore
import cache.PopupCache as AuthStateStore
import app.billing2.BillingFeatureService as BillingProductsClient
import app.billing2.PlayBillingManager as BillingService
import app.billing2.BillingServiceConnector
import app.di.CoreModule
import app.di.RepositoryHolder
import com.valtavo.data.repositories.RegionLocaleResolver as IpRepository
import com.valtavo.data.repositories.RemoteConfigRepository as RemoteConfigSource
import pcandtv.PcAndTvViewModel as HomeViewModel
import app.logging.Logger
import app.vpn.service.NetworkMonitor
import app.vpn.resume.PurchasesInfoFetcher as PurchaseRepository
import app.segments.SegmentManager as IpConfigInteractor
import app.vpn.servers.ClearConfigFetchTimeAction
import app.vpn.servers.UsersMeFetcher
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import com.valtavo.data.database.OneSRoomDatabase
import com.valtavo.data.repositories.AppPreferencesRepository
import com.valtavo.data.repositories.DeviceIdLogKey
import com.valtavo.data.repositories.ListRepository
import com.valtavo.data.repositories.RegionLocaleResolver
import com.valtavo.data.repositories.RemoteConfigRepository
import com.valtavo.data.repositories.SegmentStorage
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.UsersMeRepository
import app.inject.DoubleCheck
import android.content.SharedPreferences
import com.valtavo.data.repositories.ConnectionRepository as PreferencesFile
import prefs.ConnectionRepository as UserPreferences
import dagger.internal.Factory
import dagger.internal.Provider
import java.util.Arrays
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

// Builds the dependency selected by kind from the two providers.
class ServiceFactory(
    val provider: Provider<*>,
    val secondaryProvider: Provider<*>,
    val kind: Int
) : Factory<Any> {

    /**
     * Discards owner, then forwards the two providers and kind unchanged.
     */
    constructor(
        owner: Any?,
        provider: Provider<*>,
        secondaryProvider: Provider<*>,
        kind: Int
    ) : this(provider, secondaryProvider, kind)

    /**
     * Any kind outside 0 to 28, negatives included, reaches the final branch and builds a
     * UsersMeFetcher.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (kind) {
        // Kinds 0 and 1 differ only in which view model is built; both take a RepositoryHolder and
        // a Logger.
        0 -> SettingsViewModel(
            provider.get() as RepositoryHolder,
            secondaryProvider.get() as Logger
        )
        1 -> HomeViewModel(
            provider.get() as RepositoryHolder,
            secondaryProvider.get() as Logger
        )
        // Kinds 2, 3 and 5 to 10 share one argument pattern: a Logger from provider and a
        // CoreModule from secondaryProvider.
        2 -> AdMobLoader(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule
        )
        3 -> AdMobInterstitial(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule
        )
        // Here provider must yield a Context and the Logger comes second, as in kind 15.
        4 -> ConsentManager(
            provider.get() as Context,
            secondaryProvider.get() as Logger
        )
        5 -> BannerAdSource(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule
        )
        6 -> InterstitialAdSource(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule
        )
        7 -> RewardedAdSource(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule
        )
        // Kinds 8 and 9 build the same NativeAdUnit type from the same providers and differ only
        // in the third argument, 0 or 1.
        8 -> NativeAdUnit(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule,
            0
        )
        9 -> NativeAdUnit(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule,
            1
        )
        10 -> AppOpenAdUnit(
            provider.get() as Logger,
            secondaryProvider.get() as CoreModule
        )
        // Kinds 11 and 12 both need a BillingClient from secondaryProvider, while kind 13 takes
        // the BillingService alias instead.
        11 -> BillingServiceConnector(
            provider.get() as Logger,
            secondaryProvider.get() as BillingClient
        )
        12 -> BillingProductsClient(
            provider.get() as Logger,
            secondaryProvider.get() as BillingClient
        )
        13 -> PurchaseRepository(
            provider.get() as Logger,
            secondaryProvider.get() as BillingService
        )
        14 -> {
            val context = provider.get() as Context
            val supportFactory = secondaryProvider.get() as androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
            // The builder is made for OneSRoomDatabase under the name "oneSDb"; the support
            // factory is stored in its h field, and MIGRATION_3_4 is passed to a.
            val builder = Nd.a_2.q(context, OneSRoomDatabase::class.java, "oneSDb")
            builder.h = supportFactory
            builder.a(OneSRoomDatabase.MIGRATION_3_4)
            // Arrays.copyOf of a one-element array with length 1 gives [1], so the loop adds the
            // single value 1 to builder.m.
            val startVersions = Arrays.copyOf(intArrayOf(1), 1)
            for (startVersion in startVersions) {
                builder.m.add(startVersion)
            }
            // If the object from b() is not a OneSRoomDatabase, this cast throws
            // ClassCastException.
            builder.b() as OneSRoomDatabase
        }
        15 -> NetworkMonitor(
            provider.get() as Context,
            secondaryProvider.get() as Logger
        )
        // provider must yield an OkHttpClient and secondaryProvider a Gson; the Gson is wrapped in
        // a GsonConverterFactory and added to the builder's f list before the client is set and
        // g() produces the result.
        16 -> {
            val okHttpClient = provider.get() as OkHttpClient
            val gson = secondaryProvider.get() as Gson
            val builder = H3.h_2(1)
            builder.f()
            (builder.f as ArrayList<Any?>).add(GsonConverterFactory.create(gson))
            builder.d = okHttpClient
            builder.g()
        }
        // Runs the same steps as kind 16, so both kinds give objects built from equal inputs
        // whenever their providers return the same client and Gson.
        17 -> {
            val okHttpClient = provider.get() as OkHttpClient
            val gson = secondaryProvider.get() as Gson
            val builder = H3.h_2(1)
            builder.f()
            (builder.f as ArrayList<Any?>).add(GsonConverterFactory.create(gson))
            builder.d = okHttpClient
            builder.g()
        }
        // Kinds 18, 19, 22 and 23 each wrap the SharedPreferences from secondaryProvider in a new
        // preferences object; only kind 18 uses the PreferencesFile alias.
        18 -> AppPreferencesRepository(
            provider.get() as Logger,
            PreferencesFile(secondaryProvider.get() as SharedPreferences)
        )
        19 -> DeviceIdLogKey(
            provider.get() as Logger,
            UserPreferences(secondaryProvider.get() as SharedPreferences)
        )
        // RegionLocaleResolver is the same type that kind 28 takes under the IpRepository alias,
        // alongside a RemoteConfigSource.
        20 -> RegionLocaleResolver(
            provider.get() as Logger,
            secondaryProvider.get() as RemoteConfigSource
        )
        // RemoteConfigRepository, the type behind the RemoteConfigSource alias, is built here from
        // a Logger and an AnalyticsLogger.
        21 -> RemoteConfigRepository(
            provider.get() as Logger,
            secondaryProvider.get() as AnalyticsLogger
        )
        22 -> SegmentStorage(
            provider.get() as Logger,
            UserPreferences(secondaryProvider.get() as SharedPreferences)
        )
        23 -> UserPrefsStorage(
            provider.get() as Logger,
            UserPreferences(secondaryProvider.get() as SharedPreferences)
        )
        // secondaryProvider is not resolved here but handed to DoubleCheck.lazy, so its get() is
        // not called while this branch runs; kinds 25 to 27 do the same.
        24 -> ListRepository(
            provider.get() as Logger,
            DoubleCheck.lazy(secondaryProvider)
        )
        25 -> AuthCodeStore(
            provider.get() as Logger,
            DoubleCheck.lazy(secondaryProvider)
        )
        26 -> AuthStateStore(
            provider.get() as Logger,
            DoubleCheck.lazy(secondaryProvider)
        )
        27 -> ClearConfigFetchTimeAction(
            provider.get() as Logger,
            DoubleCheck.lazy(secondaryProvider)
        )
        28 -> IpConfigInteractor(
            provider.get() as IpRepository,
            secondaryProvider.get() as RemoteConfigSource
        )
        else -> UsersMeFetcher(
            provider.get() as Logger,
            secondaryProvider.get() as UsersMeRepository
        )
    }
}
