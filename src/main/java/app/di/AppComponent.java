/*
 * Builds the app's dependency graph in a single constructor from the modules, the VpnApp and the
 * AdConfigProvider passed in. Each field or local is a provider made from providers created before
 * it, and most are passed through ScopedProvider.wrap. A trailing int on a factory picks what that
 * factory class builds, as ServiceProvider and LazyProvider show, so two providers of one class
 * with the same inputs can yield different objects. The ad side builds three maps from network
 * name to adapter factory, and each map becomes a registry for the network config or for one of
 * the two ad loaders. Once construction ends every field is set, and several later fields just
 * reuse earlier providers.
 */
package app.di;

import adconfig.AdConfigProvider;
import collect.KeyedMapBuilder;
import app.core.ServiceFactory;
import inject.Provider;
import app.di2.ScopedProvider;
import inject.ValueFactory;
import modules.ApplicationModule;
import app.ads.NetworkModule;
import app.plugins.AdAdapterRegistry;
import providers.ProviderSwitch;
import repository.RepositoryFactory;
import app.lambdas.StorageModule;
import viewmodel.ViewModelFactory;
import wiring.CombinedFactory;

import com.valtavo.onesvpn.VpnApp;

/**
 * Has no methods: all wiring runs in the constructor, and every field is public and final, so the
 * graph cannot be rewired after construction ends.
 */
public final class AppComponent {
    /**
     * Set at its declaration, before the constructor body runs, and refers to this same component.
     */
    public final AppComponent appComponentImpl = this;
    /**
     * This field and the few other typed ones give callers a known type; the many raw Provider
     * fields below hand out untyped results that callers have to cast.
     */
    public final Provider<app.logging.Logger> loggerProvider;
    /**
     * Shares one object with analyticsProvider, which the constructor sets to this same reference.
     */
    public final Provider<app.analytics.AnalyticsLogger> vpnProvider;
    public final Provider httpClientProvider;
    public final Provider jsonProvider;
    public final Provider apiServiceProvider;
    public final Provider clockProvider;
    public final Provider timedApiServiceProvider;
    public final Provider workerProvider;
    public final Provider workerSchedulerProvider;
    public final Provider appProvider;
    public final Provider contextProvider;
    public final Provider networkStateProvider;
    public final Provider serverRepositoryProvider;
    public final Provider serverStoreProvider;
    public final Provider serverListProvider;
    public final Provider serverSelectionProvider;
    public final Provider serverSwitchProvider;
    public final Provider prefsProvider;
    public final Provider settingsProvider;
    /**
     * Holds the AdConfigProvider passed in, wrapped as a ValueFactory but not passed through
     * ScopedProvider.wrap.
     */
    public final ValueFactory adConfigFactory;
    public final Provider appListViewModelProvider;
    public final Provider scopeProvider;
    public final Provider segmentClientProvider;
    public final Provider segmentReaderProvider;
    public final Provider segmentWriterProvider;
    public final Provider deviceInfoProvider;
    public final Provider segmentRepositoryProvider;
    public final Provider segmentSyncProvider;
    public final Provider vpnStatusProvider;
    public final Provider repositoryProvider;
    public final Provider notificationProvider;
    public final Provider coreModuleProvider;
    public final Provider appControllerProvider;
    public final Provider localeProvider;
    public final Provider connectionStateProvider;
    public final Provider connectionHistoryProvider;
    public final Provider storageProvider;
    public final Provider widgetProvider;
    public final Provider dateFormatterProvider;
    public final Provider networkConfigProvider;
    public final Provider databaseProvider;
    public final Provider userDaoProvider;
    public final Provider planProvider;
    public final Provider authProvider;
    public final Provider userRepositoryProvider;
    public final Provider userProvider;
    public final Provider tokenProvider;
    public final Provider connectionProvider;
    public final Provider userStateProvider;
    public final Provider connectionSessionProvider;
    public final Provider statusProvider;
    public final Provider tunnelProvider;
    public final Provider routeProvider;
    public final Provider languageProvider;
    public final Provider regionProvider;
    public final Provider rankingProvider;
    public final Provider rankingListProvider;
    public final Provider rankingStateProvider;
    public final Provider pingProvider;
    public final Provider speedProvider;
    public final Provider diagnosticsProvider;
    /**
     * Ad adapter factories are kept as plain ServiceFactory objects and are not passed through
     * ScopedProvider.wrap, unlike most provider fields.
     */
    public final ServiceFactory admobAdapter;
    public final ServiceFactory casAdapter;
    public final ServiceFactory vungleAdapter;
    public final Provider adNetworkConfigProvider;
    public final ServiceFactory admobPrimaryAdapter;
    public final ServiceFactory casPrimaryAdapter;
    public final ServiceFactory venglePrimaryAdapter;
    /**
     * Only the primary registry is kept as a field; the registry used for the network config and
     * the secondary one stay local to the constructor.
     */
    public final AdAdapterRegistry primaryAdapterRegistry;
    public final Provider schedulerProvider;
    public final Provider adRepositoryProvider;
    public final Provider<ads.interstitial.AppOpenAdManager> primaryAdLoaderProvider;
    /**
     * View model factories are stored without ScopedProvider.wrap, and several of them are also
     * reachable under other field names further down.
     */
    public final ViewModelFactory mainViewModelFactory;
    public final Provider httpLoggerProvider;
    public final PairFactory tunnelViewModelFactory;
    public final Provider themeProvider;
    public final Provider resourcesProvider;
    public final Provider segmentUpdateProvider;
    public final Provider premiumProvider;
    public final PairFactory homeViewModelFactory;
    public final Provider shareProvider;
    public final Provider rateProvider;
    public final Provider reviewProvider;
    public final CombinedFactory settingsViewModelFactory;
    public final PairFactory segmentViewModelFactory;
    public final Provider workerConfigProvider;
    public final Provider workerConstraintsProvider;
    public final Provider workerClockProvider;
    public final Provider workerUserProvider;
    public final Provider workManagerProvider;
    public final Provider accountProvider;
    public final Provider adStateProvider;
    public final ServiceFactory admobSecondaryAdapter;
    public final ServiceFactory casSecondaryAdapter;
    public final ServiceFactory vungleSecondaryAdapter;
    public final Provider secondaryAdLoaderProvider;
    public final Provider purchaseProvider;
    public final Provider feedbackProvider;
    public final Provider supportControllerProvider;
    public final Provider connectionReportProvider;
    public final Provider threadFactoryProvider;
    public final Provider httpServiceProvider;
    /**
     * This field and the six after it are set to existing providers, not new ones, so each shares
     * its object with another field; navigatorProvider is the only one at the end built fresh.
     */
    public final Provider<app.analytics.AnalyticsLogger> analyticsProvider;
    public final Provider<?> syncVpnConfigurationWorkerProvider;
    public final Provider<?> uploadFeedbackWorkerProvider;
    public final Provider<?> acknowledgePurchasesWorkerProvider;
    public final Provider<app.vpn.service.NotificationHelper> notificationServiceProvider;
    public final Provider<services.AppNotificationService> appNotificationServiceProvider;
    public final Provider<?> vpnTimeoutWorkerProvider;
    public final Provider<proxy.ProxyService> navigatorProvider;

    /**
     * Four parameters are ApplicationModule, four NetworkModule and four StorageModule, so
     * swapping two arguments of one type compiles yet rewires every factory that keeps its module.
     * Each provider is created after the ones it reads, and moving a line above a field or local
     * it uses is rejected by the compiler, since a final field or local may not be read before it
     * is assigned.
     */
    public AppComponent(final ApplicationModule appModule, final NetworkModule httpNetworkModule, final ApplicationModule uiModule, final StorageModule storageModule, final StorageModule prefsModule, final ApplicationModule workerModule, final SegmentApi segmentApi, final NetworkModule apiNetworkModule, final StorageModule dbStorageModule, final NetworkModule vpnNetworkModule, final NetworkModule networkModule, final StorageModule cacheStorageModule, final ApplicationModule vpnModule, final VpnApp app, final AdConfigProvider adConfigProvider) {
        // ServiceProvider id 4 builds a new Logger; ServiceProvider does not keep its module
        // argument, so appModule has no effect here. Most later factories take this logger
        // provider.
        this.loggerProvider = ScopedProvider.wrap(new ServiceProvider(appModule, 4));
        // Built from vpnModule and the logger, and read by the VPN status, tunnel, account and
        // both ad loader providers.
        this.vpnProvider = ScopedProvider.wrap(new ModuleFactory(vpnModule, this.loggerProvider, 0));
        // ServiceProvider id 6 returns an HttpClient with 10-second connect, write and read
        // timeouts; it is the shared client under the plain API service chain.
        this.httpClientProvider = ScopedProvider.wrap(new ServiceProvider(prefsModule, 6));
        // ServiceProvider id 3 returns a Gson instance with default settings, shared by the API
        // clients, caches, auth, connection and worker providers that take jsonProvider.
        this.jsonProvider = ScopedProvider.wrap(new ServiceProvider(appModule, 3));
        // Two API service chains are built side by side: this one combines the shared HTTP client
        // with Gson, while the timed chain below starts from clockProvider instead of
        // httpClientProvider.
        final Provider apiClientProvider = ScopedProvider.wrap(new ServiceFactory(prefsModule, this.httpClientProvider, this.jsonProvider, 17));
        this.apiServiceProvider = ScopedProvider.wrap(new ModuleFactory(prefsModule, apiClientProvider, 15));
        // Id 7 has no case in ServiceProvider.get, so it falls to the default branch and yields a
        // new ThreadFactoryProvider, the same type id 5 gives threadFactoryProvider.
        this.clockProvider = ScopedProvider.wrap(new ServiceProvider(workerModule, 7));
        final Provider timedClientProvider = ScopedProvider.wrap(new ModuleFactory(prefsModule, this.clockProvider, 13));
        final Provider timedApiClientProvider = ScopedProvider.wrap(new ServiceFactory(prefsModule, timedClientProvider, this.jsonProvider, 16));
        // Both API service providers go together to the server repository and the connection
        // provider; the timed one also feeds the feedback provider.
        this.timedApiServiceProvider = ScopedProvider.wrap(new ModuleFactory(prefsModule, timedApiClientProvider, 14));
        // The worker scheduler is derived from this worker provider, and the work manager also
        // takes this provider directly.
        this.workerProvider = ScopedProvider.wrap(new ChainedFactory(workerModule, this.loggerProvider, 0));
        this.workerSchedulerProvider = ScopedProvider.wrap(new LinkedFactory(workerModule, this.workerProvider, 1));
        // Wraps the VpnApp passed in; LazyProvider id 1 casts the ValueFactory back and returns
        // its value, so appProvider yields that same app object rather than a new one.
        final ValueFactory appInstance = new ValueFactory(app);
        this.appProvider = ScopedProvider.wrap(new LazyProvider(appModule, appInstance, 1));
        // Context comes from the app provider, so everything that takes contextProvider depends on
        // the VpnApp set above.
        this.contextProvider = ScopedProvider.wrap(new ModuleFactory(appModule, this.appProvider, 8));
        this.networkStateProvider = ScopedProvider.wrap(new ServiceFactory(networkModule, this.loggerProvider, this.contextProvider, 25));
        // This and the network config, auth API and ad API providers share one class and the same
        // four inputs, and differ only by the trailing id (8, 9, 7, 10).
        final Provider networkCacheProvider = ScopedProvider.wrap(new CombinedFactory(networkModule, this.loggerProvider, this.contextProvider, this.jsonProvider, 8));
        // The server repository takes seven providers: logger, both API services, the worker
        // scheduler, Gson, network state and the local network cache, so all of them must be built
        // before it.
        this.serverRepositoryProvider = ScopedProvider.wrap(new GraphFactory(uiModule, this.loggerProvider, this.apiServiceProvider, this.timedApiServiceProvider, this.workerSchedulerProvider, this.jsonProvider, this.networkStateProvider, networkCacheProvider, 1));
        this.serverStoreProvider = ScopedProvider.wrap(new ServiceFactory(storageModule, this.loggerProvider, this.serverRepositoryProvider, 29));
        this.serverListProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.serverRepositoryProvider, 19));
        this.serverSelectionProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.serverRepositoryProvider, 22));
        // Joins the server store, list and selection; the list and selection come from the server
        // repository with ids 19 and 22, and the store also takes the logger.
        this.serverSwitchProvider = ScopedProvider.wrap(new ProviderSwitch(appModule, this.loggerProvider, this.serverStoreProvider, this.serverListProvider, this.serverSelectionProvider, 2));
        this.prefsProvider = ScopedProvider.wrap(new ModuleFactory(appModule, this.appProvider, 7));
        this.settingsProvider = ScopedProvider.wrap(new ServiceFactory(appModule, this.appProvider, this.loggerProvider, 15));
        // Not wrapped; goes straight to the app controller factory along with the scheduler,
        // repository, notification and core module providers.
        this.adConfigFactory = new ValueFactory(adConfigProvider);
        // ServiceProvider id 0 returns a new PurchasesUpdateDispatcher, and the segment client and
        // segment repository both take this provider.
        this.appListViewModelProvider = ScopedProvider.wrap(new ServiceProvider(segmentApi, 0));
        // ServiceProvider id 2 returns a coroutine scope over the default context; the segment
        // repository, segment sync and both ad loaders receive it.
        this.scopeProvider = ScopedProvider.wrap(new ServiceProvider(appModule, 2));
        this.segmentClientProvider = ScopedProvider.wrap(new CombinedFactory(segmentApi, this.appProvider, this.appListViewModelProvider));
        // Reader and writer take identical inputs and differ only by ids 11 and 12; both build on
        // the segment client.
        this.segmentReaderProvider = ScopedProvider.wrap(new ServiceFactory(segmentApi, this.loggerProvider, this.segmentClientProvider, 11));
        this.segmentWriterProvider = ScopedProvider.wrap(new ServiceFactory(segmentApi, this.loggerProvider, this.segmentClientProvider, 12));
        this.deviceInfoProvider = ScopedProvider.wrap(new LinkedFactory(appModule, this.appProvider, 0));
        // Kept local: only the segment repository uses these device headers, which pair the logger
        // with device info.
        final Provider deviceHeadersProvider = ScopedProvider.wrap(new PairFactory(vpnNetworkModule, this.loggerProvider, this.deviceInfoProvider, 4));
        // The segment repository gathers seven providers, including the reader, writer and the
        // headers above; segment sync, segment update, the repository and two view model factories
        // depend on it.
        this.segmentRepositoryProvider = ScopedProvider.wrap(new GraphFactory(segmentApi, this.appListViewModelProvider, this.loggerProvider, this.scopeProvider, this.segmentClientProvider, this.segmentReaderProvider, this.segmentWriterProvider, deviceHeadersProvider, 0));
        this.segmentSyncProvider = ScopedProvider.wrap(new CombinedFactory(segmentApi, this.segmentRepositoryProvider, this.loggerProvider, this.scopeProvider, 2));
        this.vpnStatusProvider = ScopedProvider.wrap(new ServiceFactory(uiModule, this.loggerProvider, this.vpnProvider, 21));
        // The repository combines the server switch, segment repository, segment sync, VPN status
        // and context; the app controller, user repository, ad config, both ad loaders, home
        // state, purchase, support and report providers all take it, so a change here reaches most
        // of the graph.
        this.repositoryProvider = ScopedProvider.wrap(new RepositoryFactory(segmentApi, this.loggerProvider, this.serverSwitchProvider, this.segmentRepositoryProvider, this.segmentSyncProvider, this.vpnStatusProvider, this.contextProvider));
        this.notificationProvider = ScopedProvider.wrap(new ModuleFactory(appModule, this.appProvider, 5));
        // The one-argument LazyProvider uses id 0: it calls getClass on appModule, which throws if
        // it is null, and returns a new CoreModule. The app controller and most ad adapter
        // factories take this provider.
        this.coreModuleProvider = ScopedProvider.wrap(new LazyProvider(appModule));
        // The app controller takes eight providers, among them the plain adConfigFactory and the
        // repository, and only the main view model factory reads it.
        this.appControllerProvider = ScopedProvider.wrap(new ControllerFactory(appModule, this.serverSwitchProvider, this.prefsProvider, this.settingsProvider, this.adConfigFactory, this.workerSchedulerProvider, this.repositoryProvider, this.notificationProvider, this.coreModuleProvider));
        this.localeProvider = ScopedProvider.wrap(new ServiceFactory(uiModule, this.loggerProvider, this.contextProvider, 22));
        this.connectionStateProvider = ScopedProvider.wrap(new ServiceFactory(uiModule, this.loggerProvider, this.vpnStatusProvider, 20));
        // Connection history is derived from both connection state and VPN status, so those two
        // must exist first.
        this.connectionHistoryProvider = ScopedProvider.wrap(new ServiceFactory(storageModule, this.connectionStateProvider, this.vpnStatusProvider, 28));
        this.storageProvider = ScopedProvider.wrap(new ServiceFactory(storageModule, this.loggerProvider, this.contextProvider, 27));
        this.widgetProvider = ScopedProvider.wrap(new ModuleFactory(appModule, this.appProvider, 6));
        this.dateFormatterProvider = ScopedProvider.wrap(new ServiceProvider(apiNetworkModule, 1));
        this.networkConfigProvider = ScopedProvider.wrap(new CombinedFactory(networkModule, this.loggerProvider, this.contextProvider, this.jsonProvider, 9));
        // API host comes from the app, the endpoint from the host, and the database from the app
        // and endpoint, so these steps must run in this order.
        final Provider apiHostProvider = ScopedProvider.wrap(new ModuleFactory(apiNetworkModule, this.appProvider, 1));
        final Provider apiEndpointProvider = ScopedProvider.wrap(new ModuleFactory(apiNetworkModule, apiHostProvider, 2));
        this.databaseProvider = ScopedProvider.wrap(new ServiceFactory(dbStorageModule, this.appProvider, apiEndpointProvider, 14));
        // User and plan DAOs come from the same database provider with ids 4 and 3; only the user
        // DAO is kept as a field.
        this.userDaoProvider = ScopedProvider.wrap(new ModuleFactory(dbStorageModule, this.databaseProvider, 4));
        final Provider planDaoProvider = ScopedProvider.wrap(new ModuleFactory(dbStorageModule, this.databaseProvider, 3));
        this.planProvider = ScopedProvider.wrap(new ServiceFactory(uiModule, this.loggerProvider, planDaoProvider, 24));
        final Provider authApiProvider = ScopedProvider.wrap(new CombinedFactory(networkModule, this.loggerProvider, this.contextProvider, this.jsonProvider, 7));
        // Authentication joins the logger, the local auth API, Gson and the app; the user
        // repository is its only reader.
        this.authProvider = ScopedProvider.wrap(new ProviderSwitch(uiModule, this.loggerProvider, authApiProvider, this.jsonProvider, this.appProvider, 3));
        // The user repository takes eight providers and is the source for the user, token and
        // user-state providers, so those must follow it.
        this.userRepositoryProvider = ScopedProvider.wrap(new ControllerFactory(uiModule, this.loggerProvider, this.databaseProvider, this.userDaoProvider, this.contextProvider, this.repositoryProvider, this.planProvider, this.connectionStateProvider, this.authProvider, 0));
        this.userProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.userRepositoryProvider, 20));
        this.tokenProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.userRepositoryProvider, 26));
        // Not wrapped and given no module; built from the user and token providers just above.
        final ProviderSwitch userSwitch = new ProviderSwitch(this.loggerProvider, this.appProvider, this.userProvider, this.tokenProvider, 6);
        // LazyProvider id 2 reaches the default branch, which calls userSwitch.get() and casts the
        // result to SegmentStore; the connection provider is its only reader.
        final Provider segmentStoreProvider = ScopedProvider.wrap(new LazyProvider(uiModule, userSwitch, 2));
        // The connection provider takes ten providers, and the connection session, tunnel and
        // route providers are built on it.
        this.connectionProvider = ScopedProvider.wrap(new ConnectionFactory(uiModule, this.loggerProvider, this.apiServiceProvider, this.timedApiServiceProvider, this.jsonProvider, this.dateFormatterProvider, this.networkConfigProvider, this.userRepositoryProvider, this.localeProvider, segmentStoreProvider, this.storageProvider));
        this.userStateProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.userRepositoryProvider, 29));
        this.connectionSessionProvider = ScopedProvider.wrap(new PairFactory(storageModule, this.connectionProvider, this.userStateProvider, 2));
        // A local status graph joins seven providers, including history, storage, widget and the
        // connection session, and is then paired with VPN status into statusProvider.
        final Provider statusGraphProvider = ScopedProvider.wrap(new GraphFactory(storageModule, this.loggerProvider, this.vpnStatusProvider, this.localeProvider, this.connectionHistoryProvider, this.storageProvider, this.widgetProvider, this.connectionSessionProvider, 2));
        this.statusProvider = ScopedProvider.wrap(new PairFactory(storageModule, this.vpnStatusProvider, statusGraphProvider, 1));
        this.tunnelProvider = ScopedProvider.wrap(new ConfigFactory(storageModule, this.loggerProvider, this.connectionProvider, this.contextProvider, this.userStateProvider, this.vpnProvider, 1));
        this.routeProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.connectionProvider, 27));
        this.languageProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.localeProvider, 17));
        this.regionProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.localeProvider, 21));
        // Ranking list and ranking state both derive from this ranking provider, with ids 28 and
        // 24.
        this.rankingProvider = ScopedProvider.wrap(new ServiceFactory(uiModule, this.loggerProvider, this.contextProvider, 18));
        this.rankingListProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.rankingProvider, 28));
        this.rankingStateProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.rankingProvider, 24));
        // Ping and speed take the same inputs as the device headers provider and differ only by
        // ids 5 and 6 against its 4.
        this.pingProvider = ScopedProvider.wrap(new PairFactory(vpnNetworkModule, this.loggerProvider, this.deviceInfoProvider, 5));
        this.speedProvider = ScopedProvider.wrap(new PairFactory(vpnNetworkModule, this.loggerProvider, this.deviceInfoProvider, 6));
        final Provider reportProvider = ScopedProvider.wrap(new CombinedFactory(vpnNetworkModule, this.loggerProvider, this.deviceInfoProvider, this.repositoryProvider, 14));
        // Diagnostics combine ping, speed and the local report provider, which adds the repository
        // to the logger and device info.
        this.diagnosticsProvider = ScopedProvider.wrap(new CombinedFactory(vpnNetworkModule, this.pingProvider, this.speedProvider, reportProvider, 13));
        // Ad network adapters keyed by network name
        this.admobAdapter = new ServiceFactory(this.appProvider, this.loggerProvider, 4);
        this.casAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 7);
        this.vungleAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 10);
        // Sized for three entries; each of the three maps uses the same keys ADMOB, CAS and
        // VUNGLE, so a network name finds one adapter factory in each map.
        final KeyedMapBuilder adapterMapBuilder = new KeyedMapBuilder(3);
        adapterMapBuilder.put("ADMOB", this.admobAdapter);
        adapterMapBuilder.put("CAS", this.casAdapter);
        adapterMapBuilder.put("VUNGLE", this.vungleAdapter);
        // The built map is wrapped as a ValueFactory so the registry receives it as a provider;
        // this registry gets id 2, the primary 0 and the secondary 1.
        final ValueFactory adapterMap = new ValueFactory(adapterMapBuilder.map);
        final AdAdapterRegistry adapterRegistry = new AdAdapterRegistry(adapterMap, 2);
        // Network ad config uses the registry above with the repository, connection state and VPN
        // status; both ad loaders and the main view model factory take its provider.
        this.adNetworkConfigProvider = ScopedProvider.wrap(new ConfigFactory(cacheStorageModule, this.loggerProvider, adapterRegistry, this.repositoryProvider, this.connectionStateProvider, this.vpnStatusProvider));
        this.admobPrimaryAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 2);
        this.casPrimaryAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 5);
        this.venglePrimaryAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 8);
        final KeyedMapBuilder primaryMapBuilder = new KeyedMapBuilder(3);
        primaryMapBuilder.put("ADMOB", this.admobPrimaryAdapter);
        primaryMapBuilder.put("CAS", this.casPrimaryAdapter);
        primaryMapBuilder.put("VUNGLE", this.venglePrimaryAdapter);
        final ValueFactory primaryMap = new ValueFactory(primaryMapBuilder.map);
        // The primary registry, id 0, is kept as a field and handed to the primary ad loader.
        this.primaryAdapterRegistry = new AdAdapterRegistry(primaryMap, 0);
        // Derived from the worker scheduler and shared by both ad loaders.
        this.schedulerProvider = ScopedProvider.wrap(new ModuleFactory(appModule, this.workerSchedulerProvider, 10));
        final Provider adApiProvider = ScopedProvider.wrap(new CombinedFactory(networkModule, this.loggerProvider, this.contextProvider, this.jsonProvider, 10));
        // The ad repository is read by both ad loaders, premium, home state, ad history, ad state
        // and support providers.
        this.adRepositoryProvider = ScopedProvider.wrap(new CombinedFactory(uiModule, this.loggerProvider, this.contextProvider, adApiProvider, 6));
        // The primary loader and the secondary one further down take twelve inputs that match
        // except for the registry, and differ also in the trailing 0 or 1; only this one reaches
        // the main view model factory.
        this.primaryAdLoaderProvider = ScopedProvider.wrap(new AdLoaderFactory(cacheStorageModule, this.loggerProvider, this.adNetworkConfigProvider, this.primaryAdapterRegistry, this.repositoryProvider, this.schedulerProvider, this.settingsProvider, this.contextProvider, this.adRepositoryProvider, this.connectionStateProvider, this.vpnStatusProvider, this.vpnProvider, this.scopeProvider, 0));
        // Takes eighteen providers, among them the app controller, diagnostics and the primary ad
        // loader, so all of those must already exist.
        this.mainViewModelFactory = new ViewModelFactory(this.appControllerProvider, this.loggerProvider, this.statusProvider, this.vpnStatusProvider, this.tunnelProvider, this.routeProvider, this.connectionSessionProvider, this.userStateProvider, this.languageProvider, this.regionProvider, this.connectionStateProvider, this.connectionHistoryProvider, this.rankingListProvider, this.rankingStateProvider, this.diagnosticsProvider, this.segmentRepositoryProvider, this.adNetworkConfigProvider, this.primaryAdLoaderProvider);
        this.httpLoggerProvider = ScopedProvider.wrap(new ModuleFactory(httpNetworkModule, this.loggerProvider, 12));
        this.tunnelViewModelFactory = new PairFactory(this.loggerProvider, this.tunnelProvider, 11);
        this.themeProvider = ScopedProvider.wrap(new ModuleFactory(uiModule, this.loggerProvider, 16));
        this.resourcesProvider = ScopedProvider.wrap(new ServiceFactory(uiModule, this.loggerProvider, this.contextProvider, 23));
        this.segmentUpdateProvider = ScopedProvider.wrap(new ServiceFactory(segmentApi, this.loggerProvider, this.segmentRepositoryProvider, 13));
        this.premiumProvider = ScopedProvider.wrap(new PairFactory(storageModule, this.adRepositoryProvider, this.userRepositoryProvider, 0));
        // Home state joins eight providers, premium and user among them, and feeds only the home
        // view model factory.
        final Provider homeStateProvider = ScopedProvider.wrap(new ControllerFactory(storageModule, this.themeProvider, this.adRepositoryProvider, this.resourcesProvider, this.segmentUpdateProvider, this.notificationProvider, this.repositoryProvider, this.premiumProvider, this.userProvider, 2));
        this.homeViewModelFactory = new PairFactory(this.loggerProvider, homeStateProvider, 12);
        this.shareProvider = ScopedProvider.wrap(new ModuleFactory(appModule, this.appProvider, 9));
        this.rateProvider = ScopedProvider.wrap(new CombinedFactory(appModule, this.loggerProvider, this.appProvider, this.prefsProvider, 4));
        // Review takes the rate provider, and rate takes prefs, so prefs, rate and review must be
        // built in this order.
        this.reviewProvider = ScopedProvider.wrap(new CombinedFactory(appModule, this.loggerProvider, this.appProvider, this.rateProvider, 3));
        // Unwrapped, and built from the share and review providers plus the logger.
        this.settingsViewModelFactory = new CombinedFactory(this.loggerProvider, this.shareProvider, this.reviewProvider, 19);
        this.segmentViewModelFactory = new PairFactory(this.loggerProvider, this.segmentRepositoryProvider, 8);
        this.workerConfigProvider = ScopedProvider.wrap(new ChainedFactory(workerModule, this.loggerProvider, 1));
        this.workerConstraintsProvider = ScopedProvider.wrap(new ChainedFactory(workerModule, this.loggerProvider, 2));
        // Worker clock pairs the logger with clockProvider, whose value comes from
        // ServiceProvider's default branch.
        this.workerClockProvider = ScopedProvider.wrap(new PairFactory(workerModule, this.loggerProvider, this.clockProvider, 3));
        this.workerUserProvider = ScopedProvider.wrap(new ProviderSwitch(workerModule, this.loggerProvider, this.jsonProvider, this.clockProvider, this.userProvider, 4));
        final Provider adHistoryProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.adRepositoryProvider, 25));
        // The work manager takes seven providers, including the raw worker provider and the local
        // ad history derived from the ad repository.
        this.workManagerProvider = ScopedProvider.wrap(new GraphFactory(workerModule, this.loggerProvider, this.workerConfigProvider, this.workerConstraintsProvider, this.workerClockProvider, this.workerUserProvider, this.workerProvider, adHistoryProvider, 3));
        this.accountProvider = ScopedProvider.wrap(new CombinedFactory(storageModule, this.userRepositoryProvider, this.vpnProvider, this.loggerProvider, 11));
        this.adStateProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, this.adRepositoryProvider, 23));
        this.admobSecondaryAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 3);
        this.casSecondaryAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 6);
        this.vungleSecondaryAdapter = new ServiceFactory(this.loggerProvider, this.coreModuleProvider, 9);
        final KeyedMapBuilder secondaryMapBuilder = new KeyedMapBuilder(3);
        secondaryMapBuilder.put("ADMOB", this.admobSecondaryAdapter);
        secondaryMapBuilder.put("CAS", this.casSecondaryAdapter);
        secondaryMapBuilder.put("VUNGLE", this.vungleSecondaryAdapter);
        final ValueFactory secondaryMap = new ValueFactory(secondaryMapBuilder.map);
        final AdAdapterRegistry secondaryAdapterRegistry = new AdAdapterRegistry(secondaryMap, 1);
        this.secondaryAdLoaderProvider = ScopedProvider.wrap(new AdLoaderFactory(cacheStorageModule, this.loggerProvider, this.adNetworkConfigProvider, secondaryAdapterRegistry, this.repositoryProvider, this.schedulerProvider, this.settingsProvider, this.contextProvider, this.adRepositoryProvider, this.connectionStateProvider, this.vpnStatusProvider, this.vpnProvider, this.scopeProvider, 1));
        final Provider purchaseApiProvider = ScopedProvider.wrap(new ServiceFactory(networkModule, this.loggerProvider, this.contextProvider, 26));
        // Purchase config needs connection state, the local purchase API, notifications, the
        // repository and the logger; purchaseProvider builds on it with id 18.
        final Provider purchaseConfigProvider = ScopedProvider.wrap(new ConfigFactory(uiModule, this.connectionStateProvider, purchaseApiProvider, this.notificationProvider, this.repositoryProvider, this.loggerProvider, 0));
        this.purchaseProvider = ScopedProvider.wrap(new ModuleFactory(storageModule, purchaseConfigProvider, 18));
        this.feedbackProvider = ScopedProvider.wrap(new CombinedFactory(uiModule, this.loggerProvider, this.timedApiServiceProvider, this.dateFormatterProvider, 5));
        final Provider supportApiProvider = ScopedProvider.wrap(new ServiceFactory(uiModule, this.loggerProvider, this.contextProvider, 19));
        // The support controller takes eight providers, including feedback, the server repository,
        // the ad repository and a local support API.
        this.supportControllerProvider = ScopedProvider.wrap(new ControllerFactory(storageModule, this.loggerProvider, this.feedbackProvider, this.serverRepositoryProvider, this.notificationProvider, this.repositoryProvider, this.adRepositoryProvider, this.userProvider, supportApiProvider, 1));
        this.connectionReportProvider = ScopedProvider.wrap(new CombinedFactory(storageModule, this.connectionStateProvider, this.repositoryProvider, this.vpnStatusProvider, 12));
        // ServiceProvider id 5 returns a new ThreadFactoryProvider, the same type clockProvider
        // gets from the default branch.
        this.threadFactoryProvider = ScopedProvider.wrap(new ServiceProvider(appModule, 5));
        this.httpServiceProvider = ScopedProvider.wrap(new ModuleFactory(httpNetworkModule, this.loggerProvider, 11));
        // The names VpnApp and the screens read these under.
        this.analyticsProvider = this.vpnProvider;
        // Each assignment copies a reference, so an alias and its source are one object; for
        // example vpnTimeoutWorkerProvider is the settings view model factory itself.
        this.syncVpnConfigurationWorkerProvider = this.tunnelViewModelFactory;
        this.uploadFeedbackWorkerProvider = this.homeViewModelFactory;
        this.acknowledgePurchasesWorkerProvider = this.segmentViewModelFactory;
        this.notificationServiceProvider = this.rateProvider;
        this.appNotificationServiceProvider = this.reviewProvider;
        this.vpnTimeoutWorkerProvider = this.settingsViewModelFactory;
        // Nothing in the graph builds the navigator; it needs no dependencies.
        this.navigatorProvider = ScopedProvider.wrap((inject.Factory<proxy.ProxyService>) proxy.ProxyService::new);
    }
}
