/*
 * Application entry point that builds the dependency graph, worker factory, notification channels
 * and logging at start-up, then tracks the activity on screen to offer an app-open ad whenever the
 * process returns to the foreground. onCreate must finish before anything else runs, because the
 * logger, worker registry and helpers are only assigned there and the lifecycle callbacks are
 * registered last. Activity callbacks keep currentActivity current, and the process-level onStart
 * reads it to decide where the ad is shown.
 */
package com.valtavo.onesvpn

import com.valtavo.presentation.di.PresentationInjectorProvider as ComponentProvider
import app.ads.NetworkModule as DataModule
import app.lambdas.StorageModule as ServiceModule
import app.analytics.AnalyticsLogger
import adconfig.AdConfigProvider
import injection.ComponentHolder
import Xa.WorkerRegistry
import app.di.SegmentApi as ComponentModule
import app.di.AppComponent as DaggerAppComponent
import app.activity.showAppOpenAd
import b3.UserDataUtils
import com.google.common.collect.ImmutableMap
import app.vpn.service.NotificationHelper
import logging.Logger
import androidx.work.Configuration
import androidx.work.Configuration.Provider as ProxyService
import modules.ApplicationModule
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.valtavo.billing.workers.AcknowledgePurchasesWorker
import com.valtavo.data.workers.SyncVpnConfigurationWorker
import com.valtavo.data.workers.UploadFeedbackWorker
import com.valtavo.data.workers.VpnTimeoutWorker
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.splash.SplashActivity
import kotlinx.coroutines.launch

class VpnApp : Application(), ProxyService, ComponentProvider, Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    private val tag = "VpnApp"
    lateinit var logger: Logger
    /**
     * Holds the most recently started BaseActivity; it is cleared only when that same instance is
     * destroyed, so it can point to an activity that is stopped but still alive.
     */
    private var currentActivity: BaseActivity<*>? = null

    /**
     * Null until onCreate builds it, so reading workManagerConfiguration before then throws a
     * NullPointerException from the !! in the getter.
     */
    private var workerRegistry: WorkerRegistry? = null

    /** WorkManager builds the app's workers through the registry made in onCreate. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerRegistry!!).build()
    private lateinit var notificationService: NotificationHelper

    private lateinit var analytics: AnalyticsLogger

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying a different activity leaves the tracked one in place; comparing by identity
        // avoids dropping a newer activity when an older one finishes later.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        logger.i(tag, "onActivityStarted: ${activity::class.java}", null)
        // Activities that are not a BaseActivity are logged but never tracked, so the previously
        // started BaseActivity stays current.
        when (activity) {
            is BaseActivity<*> -> {
                currentActivity = activity
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onCreate() {
        super<Application>.onCreate()

        // Security checks
        if (CommonUtils.isRooted()) {
            // On a rooted device start-up stops here: no component, logger, worker registry or
            // channels are set, and no lifecycle callbacks or observer are registered, so none of
            // the methods below are ever called by the framework.
            return
        }

        // Initialize Dagger
        val adConfigProvider = AdConfigProvider(this)
        // The graph takes the modules in this exact constructor order, together with the
        // application itself and the ad config provider made just above.
        val appComponent =
            DaggerAppComponent(
                ApplicationModule(23),
                DataModule(),
                ApplicationModule(24),
                ServiceModule(25),
                ServiceModule(24),
                ApplicationModule(25),
                ComponentModule(),
                DataModule(),
                ServiceModule(23),
                DataModule(),
                DataModule(),
                ServiceModule(22),
                ApplicationModule(22),
                this,
                adConfigProvider,
            )
        // Published before any later step so that code reached through ComponentHolder during the
        // rest of start-up can find the graph.
        ComponentHolder.appComponent = appComponent
        // Must be assigned before registerActivityLifecycleCallbacks below, since
        // onActivityStarted and onStart call it without a check.
        logger = appComponent.loggerProvider.get()

        // Workers
        workerRegistry =
            WorkerRegistry(
                workers =
                    ImmutableMap.of(
                        SyncVpnConfigurationWorker::class.java,
                        appComponent.syncVpnConfigurationWorkerProvider,
                        UploadFeedbackWorker::class.java,
                        appComponent.uploadFeedbackWorkerProvider,
                        VpnTimeoutWorker::class.java,
                        appComponent.vpnTimeoutWorkerProvider,
                        AcknowledgePurchasesWorker::class.java,
                        appComponent.acknowledgePurchasesWorkerProvider,
                    ),
            )

        // Notifications
        notificationService = appComponent.notificationServiceProvider.get()

        // Analytics
        analytics = appComponent.analyticsProvider.get()
        // Build details are logged as fixed text rather than read from the package at run time.
        logger.i(tag, "App version: 1.15.0(105)", null)
        logger.i(tag, "Build Flavor: prod", null)
        logger.i(tag, "Build Type: release", null)
        val deviceName = "Device: ${Build.MANUFACTURER} ${Build.MODEL}"
        logger.i(tag, deviceName, null)
        val androidVersion = "Android OS version: ${Build.VERSION.RELEASE} (API level ${Build.VERSION.SDK_INT})"
        logger.i(tag, androidVersion, null)

        analytics.syncLocale()

        UserDataUtils.initialize(this, null)

        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        /// Create Notification Channels //////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        notificationService.createNotificationChannels()

        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        /// Activity Lifecycle Observer ///////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        ///////////////////////////////////////////////////////////////////////
        registerActivityLifecycleCallbacks(this)
        // Makes onStart below run each time the whole process moves to the foreground, not once
        // per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        logger.i(tag, "onStart", null)
        // Nothing is shown on the very first start if no BaseActivity has been recorded yet, or
        // after the tracked activity was destroyed.
        currentActivity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                showAppOpenAd(activity)
            }
        }
    }

    /**
     * The call inside the coroutine resolves to the imported extension on BaseActivity, not to
     * this method, because it has a receiver and no arguments.
     */
    private fun showAppOpenAd(activity: BaseActivity<*>) {
        val activityTag = activity.logTag

        // Quick exits with specific log messages
        if (activity.isFinishing || activity.isDestroyed) {
            activity.logger.i(
                activityTag,
                "showAppOpenAd: activity is finishing or destroyed",
                null,
            )
            return
        }

        // Don't show app open ads on the splash screen
        if (activity is SplashActivity) {
            activity.logger.i(
                activityTag,
                "showAppOpenAd: activity can not show appOpen ad",
                null,
            )
            return
        }

        // Runs in the activity's lifecycleScope, so the ad work is cancelled if that activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            activity.showAppOpenAd()
        }
    }
}
