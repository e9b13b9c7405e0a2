/*
 * Builds the home flow's view models on demand from a map of view model class to provider.
 * Construction only stores the app graph's providers and fills the map. Nothing is built until a
 * screen asks the ViewModelFactory for a class; that class's provider then reads each dependency
 * from the app graph and constructs a new view model. Most entries pass the shared services holder
 * and logger first, then their own dependencies, each cast to the concrete type the constructor
 * takes.
 */
package components

import ads.interstitial.AdsInitializer
import ads.interstitial.InterstitialAdManager
import agreement.UserAgreementViewModel
import app.about.AboutViewModel
import app.ads.NetworkModule
import app.billing.BillingInitializer
import app.billing2.PlayBillingManager
import app.core.SettingsViewModel
import app.di.AppComponent
import app.core.ServiceFactory
import app.di.ChainedFactory
import app.di.PairFactory
import app.di.RepositoryHolder
import app.di2.ScopedProvider
import app.factory.SubscriptionViewModel
import app.feedback.FeedbackViewModel
import app.torreria.TorreRiaViewModel
import app.vpn.servers.HasTorreRiaUseCase
import app.vpn.servers.RegionLambdaSix
import pcandtv.PcAndTvViewModel
import rejected.VpnConnectRejectedViewModel
import work.UploadFeedbackWorkerEnqueuer
import app.home.update.HomeViewModel
import app.login.LoginViewModel
import app.logging.Logger
import app.support.VpnConfigSetup
import app.popup.PopupViewModel
import app.threading.ThreadFactoryProvider
import app.vpn.servers.ServerLambdaOne
import delete.DeleteViewModel
import app.premium.ServerZoneViewModel
import app.segments.SegmentManager
import app.server.VpnServersViewModel
import app.session.AnalyticsTracker
import app.vpn.presentation.VpnHomeViewModel
import app.vpn.servers.DurationUpdater
import app.vpn.servers.RegisterVpnConnectionAction
import app.vpn.servers.ReviewEligibilityChecker
import app.vpn.servers.ServerLambdaSix
import app.vpn.servers.ServerLambdaThree
import app.vpn.servers.ServerRepository
import app.vpn.servers.ServerSelector2
import app.vpn.servers.TokenFetchLambda
import app.vpn.servers.TokenRefreshTask
import app.vpn.work.ContextBundle
import app.vpn.servers.RegionLambdaOne
import app.vpn.servers.ServerListLoader
import app.vpn.servers.SettingsLambdaFive
import com.valtavo.data.repositories.RegionLocaleResolver
import com.valtavo.data.repositories.RemoteConfigRepository
import com.valtavo.data.repositories.UserPrefsStorage
import com.valtavo.data.repositories.UsersMeRepository
import com.valtavo.data.repositories.VpnZoneRepository
import di.ViewModelFactory
import inject.Provider
import review.ReviewViewModel
import settings.SettingsViewModel as ScreenSettingsViewModel
import subscription.SubscriptionStatusHolder

/**
 * The home screen's part of the graph: its view models, each built from the app graph's providers when a
 * screen asks [viewModelFactory] for it. The network module is the one the app graph takes; it adds nothing here.
 */
class HomeComponent(val appComponentImpl: AppComponent, networkModule: NetworkModule) {

    /**
     * These four providers are read with get() inside each entry rather than here, so every build
     * asks the app graph again and gets whatever scope it gives.
     */
    private val services = appComponentImpl.appControllerProvider
    private val logger = appComponentImpl.loggerProvider
    private val zones = appComponentImpl.userRepositoryProvider
    private val torreRia = appComponentImpl.authProvider

    /** The subscription status the server list follows, one for the home screen. */
    private val subscriptionStatusProvider = ScopedProvider.wrap(Provider { SubscriptionStatusHolder(logger.get()) })

    /**
     * A cast that does not match what an app provider yields throws ClassCastException only when
     * that entry is built, not when this component is created. The keys are the classes that
     * screens request.
     */
    private val viewModels: Map<Class<*>, javax.inject.Provider<*>> = mapOf(
        HomeViewModel::class.java to Provider {
            // segmentRepositoryProvider, adNetworkConfigProvider and secondaryAdLoaderProvider
            // also feed VpnHomeViewModel or SubscriptionViewModel, so a type change in the app
            // graph affects those entries too.
            HomeViewModel(
                services.get() as RepositoryHolder, logger.get(), appComponentImpl.segmentRepositoryProvider.get() as PlayBillingManager,
                appComponentImpl.adNetworkConfigProvider.get() as AdsInitializer,
                appComponentImpl.secondaryAdLoaderProvider.get() as InterstitialAdManager,
            )
        },
        VpnHomeViewModel::class.java to Provider {
            // The argument order must match the constructor exactly, since userProvider appears
            // twice as ServerRepository and several types repeat elsewhere. Each pairing of
            // provider and number is always cast to the same type. For example, zones with 5 gives
            // RegionLambdaOne here, in VpnServersViewModel and in TorreRiaViewModel, and torreRia
            // with 3 gives HasTorreRiaUseCase here and in TorreRiaViewModel.
            VpnHomeViewModel(
                services.get() as RepositoryHolder, logger.get(),
                appComponentImpl.premiumProvider.get() as ServerSelector2,
                appComponentImpl.userProvider.get() as ServerRepository,
                ChainedFactory(null, zones, 5).get() as RegionLambdaOne,
                ChainedFactory(null, torreRia, 3).get() as HasTorreRiaUseCase,
                PairFactory(appComponentImpl.resourcesProvider, appComponentImpl.adRepositoryProvider, 7).get() as ReviewEligibilityChecker,
                appComponentImpl.statusProvider.get() as TokenRefreshTask,
                appComponentImpl.purchaseProvider.get() as ServerLambdaSix,
                appComponentImpl.userProvider.get() as ServerRepository,
                appComponentImpl.tokenProvider.get() as TokenFetchLambda,
                ChainedFactory(null, appComponentImpl.rankingProvider, 12).get() as ServerLambdaThree,
                appComponentImpl.supportControllerProvider.get() as RegisterVpnConnectionAction,
                appComponentImpl.diagnosticsProvider.get() as ContextBundle,
                appComponentImpl.adNetworkConfigProvider.get() as AdsInitializer,
                appComponentImpl.secondaryAdLoaderProvider.get() as InterstitialAdManager,
                appComponentImpl.connectionReportProvider.get() as DurationUpdater,
                appComponentImpl.repositoryProvider.get() as BillingInitializer,
                appComponentImpl.clockProvider.get() as ThreadFactoryProvider,
                appComponentImpl.workerSchedulerProvider.get() as AnalyticsTracker,
                appComponentImpl.connectionHistoryProvider.get() as SegmentManager,
            )
        },
        VpnServersViewModel::class.java to Provider {
            // ServerListLoader is built inline from four app providers, so each view model gets
            // its own loader. The status holder comes through subscriptionStatusProvider, the only
            // provider this component keeps in a field, so every build reads from the same
            // wrapper.
            VpnServersViewModel(
                services.get() as RepositoryHolder, logger.get(),
                ServerListLoader(
                    appComponentImpl.connectionStateProvider.get() as RegionLocaleResolver, zones.get() as VpnZoneRepository,
                    appComponentImpl.vpnStatusProvider.get() as RemoteConfigRepository,
                    appComponentImpl.repositoryProvider.get() as BillingInitializer,
                ),
                ChainedFactory(null, zones, 5).get() as RegionLambdaOne,
                ChainedFactory(null, zones, 11).get() as SettingsLambdaFive,
                subscriptionStatusProvider.get() as SubscriptionStatusHolder,
            )
        },
        AboutViewModel::class.java to PairFactory(services, logger, 9),
        SettingsViewModel::class.java to ServiceFactory(services, logger, 0),
        LoginViewModel::class.java to Provider {
            // This is the only entry that takes serverRepositoryProvider, cast to the users-me
            // repository.
            LoginViewModel(services.get() as RepositoryHolder, logger.get(), appComponentImpl.serverRepositoryProvider.get() as UsersMeRepository)
        },
        UserAgreementViewModel::class.java to Provider {
            // This entry needs only the shared services holder and logger.
            UserAgreementViewModel(services.get() as RepositoryHolder, logger.get())
        },
        // The launch setup, for the agreement dialog's own accept and decline (ViewActionHandler kinds 6 and 7).
        VpnConfigSetup::class.java to appComponentImpl.mainViewModelFactory,
        ReviewViewModel::class.java to Provider {
            // resourcesProvider also feeds the PairFactory for ReviewEligibilityChecker in
            // VpnHomeViewModel, so both casts depend on the same provided object.
            ReviewViewModel(services.get() as RepositoryHolder, logger.get(), appComponentImpl.resourcesProvider.get() as UserPrefsStorage)
        },
        SubscriptionViewModel::class.java to Provider {
            // Shares segmentRepositoryProvider, as the billing manager, with HomeViewModel.
            SubscriptionViewModel(services.get() as RepositoryHolder, logger.get(), appComponentImpl.segmentRepositoryProvider.get() as PlayBillingManager)
        },
        ServerZoneViewModel::class.java to Provider {
            // Shares connectionHistoryProvider, as SegmentManager, with VpnHomeViewModel.
            ServerZoneViewModel(services.get() as RepositoryHolder, logger.get(), appComponentImpl.connectionHistoryProvider.get() as SegmentManager)
        },
        PopupViewModel::class.java to Provider {
            // Shares clockProvider, cast to ThreadFactoryProvider, with VpnHomeViewModel.
            PopupViewModel(services.get() as RepositoryHolder, logger.get(), appComponentImpl.clockProvider.get() as ThreadFactoryProvider)
        },
        DeleteViewModel::class.java to Provider {
            // ChainedFactory(null, torreRia, 7) is cast to ServerLambdaOne here and in
            // TorreRiaViewModel. DeleteViewModel reads that object's repository to fetch the
            // creation date and to delete.
            DeleteViewModel(services.get() as RepositoryHolder, logger.get(), ChainedFactory(null, torreRia, 7).get() as ServerLambdaOne)
        },
        FeedbackViewModel::class.java to Provider {
            // This is the only entry that takes speedProvider.
            FeedbackViewModel(services.get() as RepositoryHolder, logger.get(), appComponentImpl.speedProvider.get() as UploadFeedbackWorkerEnqueuer)
        },
        PcAndTvViewModel::class.java to ServiceFactory(services, logger, 1),
        VpnConnectRejectedViewModel::class.java to PairFactory(services, logger, 10),
        TorreRiaViewModel::class.java to Provider {
            // Five use cases, each from a new ChainedFactory, use the same provider and number
            // pairs as the other entries for the same types: torreRia with 4, 3 and 7, and zones
            // with 11 and 5.
            TorreRiaViewModel(
                services.get() as RepositoryHolder, logger.get(),
                ChainedFactory(null, torreRia, 4).get() as RegionLambdaSix,
                ChainedFactory(null, torreRia, 3).get() as HasTorreRiaUseCase,
                ChainedFactory(null, zones, 11).get() as SettingsLambdaFive,
                ChainedFactory(null, torreRia, 7).get() as ServerLambdaOne,
                ChainedFactory(null, zones, 5).get() as RegionLambdaOne,
            )
        },
        ScreenSettingsViewModel::class.java to Provider {
            // analyticsProvider.get() is passed without a cast, so its declared type already fits
            // the settings screen's constructor.
            ScreenSettingsViewModel(services.get() as RepositoryHolder, logger.get(), appComponentImpl.analyticsProvider.get())
        },
    )

    /**
     * Each call wraps the same map in a new factory. The providers are shared, and any caching of
     * built view models is left to the ViewModelStore that uses the factory.
     */
    fun viewModelFactory(): ViewModelFactory = ViewModelFactory(viewModels)
}
