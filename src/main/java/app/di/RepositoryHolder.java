/*
 * Bundles six shared stores and services in public final fields, assigned from the constructor
 * arguments without checks, so a null argument simply leaves its field null.
 */
package app.di;

import adconfig.AdConfigProvider;
import app.session.AnalyticsTracker;
import app.billing.BillingInitializer;
import app.vpn.service.CacheStore;
import app.vpn.service.NetworkMonitor;
import service.SettingsStore;

/**
 * Holds shared dependencies. The context holder and core module are accepted but not kept.
 */
public final class RepositoryHolder {
    public final CacheStore cacheStore;
    public final SettingsStore settingsStore;
    /**
     * Typed NetworkMonitor and set from the third constructor argument.
     */
    public final NetworkMonitor configStore;
    public final AdConfigProvider adConfig;
    public final AnalyticsTracker analytics;
    public final BillingInitializer billing;

    /**
     * The last two arguments are never read, so passing null for them has no effect here.
     */
    public RepositoryHolder(CacheStore cacheStore, SettingsStore settingsStore, NetworkMonitor configStore, AdConfigProvider adConfig, AnalyticsTracker analytics, BillingInitializer billing, ContextHolder contextHolder, CoreModule coreModule) {
        this.cacheStore = cacheStore;
        this.settingsStore = settingsStore;
        this.configStore = configStore;
        this.adConfig = adConfig;
        this.analytics = analytics;
        this.billing = billing;
    }
}
