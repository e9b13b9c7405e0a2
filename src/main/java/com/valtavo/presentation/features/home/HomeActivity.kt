/*
 * Hosts the home screens. It builds or reuses the shared home dependency graph kept in
 * HomeComponentHolder, injects it into itself and into each screen fragment, and clears it in
 * release. After the base onCreate, it wires a flexible in-app update through AppUpdateManager,
 * feeds the config store's state into HomeViewModel while started, and starts the view model's
 * setup. Deep links arrive with the launching intent or through onNewIntent, wait in deepLinkUri
 * and reach the view model in onResume. Navigation effects from screens run on the navigation
 * host's controller and are retried after a post until the host exists.
 */
package com.valtavo.presentation.features.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.apkmanager.dialog.abror
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.about.AboutFragment
import com.valtavo.presentation.features.home.delete.DeleteFragment
import com.valtavo.presentation.features.home.feedback.FeedbackFragment
import com.valtavo.presentation.features.home.login.LoginFragment
import com.valtavo.presentation.features.home.pcAndTv.PcAndTvFragment
import com.valtavo.presentation.features.home.torreRia.TorreRiaConnectedFragment
import com.valtavo.presentation.features.home.torreRia.TorreRiaFragment
import com.valtavo.presentation.features.home.popup.PopupFragment
import com.valtavo.presentation.features.home.premiumPropose.PremiumProposeFragment
import com.valtavo.presentation.features.home.profile.ProfileFragment
import com.valtavo.presentation.features.home.review.ReviewFragment
import com.valtavo.presentation.features.home.serverList.ServerListFragment
import com.valtavo.presentation.features.home.settings.SettingsFragment
import com.valtavo.presentation.features.home.subscription.SubscriptionFragment
import com.valtavo.presentation.features.home.userAgreement.UserAgreementDialogFragment
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.home.vpnConnectRejected.VpnConnectRejectedFragment
import components.HomeComponent
import flows.collectWithLifecycle
import app.home.update.HomeViewModel
import injection.ComponentHolder as HomeComponentHolder
import app.home.update.OpenDeepLink
import app.home.update.UpdateEventHandler
import app.server.PremiumServerClicked
import app.server.SelectedWhileConnected
import app.server.SelectedWhileDisconnected
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.valtavo.data.repositories.UsersMeRepository
import app.xray.VpnConnectionController
import com.valtavo.onesvpn.R
import effects.NavigationEffect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ads.NetworkModule

/**
 * Passing false makes the base back callback start disabled for this activity.
 */
class HomeActivity : BaseActivity<HomeViewModel>(false) {

    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Set to null in onDestroy, so update-info tasks that complete later find it null and start no
     * flow.
     */
    var updateLauncher: ActivityResultLauncher<IntentSenderRequest>?
            = null
    var deepLinkUri: String? = null
    /**
     * When a flexible update finishes downloading, completeUpdate asks Play to install it, which
     * restarts the app.
     */
    val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }

    override fun createContent(): @Composable () -> Unit = {
        Navigation(this)
    }

    /**
     * The home graph lives in a static holder so fragments and later activity instances share it.
     * A new graph is built only when the holder is empty, from the application graph and a new
     * NetworkModule.
     */
    override fun injectDependencies() {
        injectAppComponent()
        if (HomeComponentHolder.homeComponent == null) {
            val appComponent = HomeComponentHolder.appComponent
            HomeComponentHolder.homeComponent = HomeComponent(
                appComponent.appComponentImpl, NetworkModule()
            )
        }
        injectAppComponent()
        // If the holder is still null here, the base onCreate catches the IllegalArgumentException
        // and finishes the activity.
        val homeComponent = HomeComponentHolder.homeComponent
            ?: throw IllegalArgumentException("HomeComponent not initialized. Call createHomeComponent first")
        val appComponent = homeComponent.appComponentImpl
        logger = appComponent.loggerProvider.get()
        analytics = appComponent.analyticsProvider.get()
        viewModelFactory = homeComponent.viewModelFactory()
        appOpenAdManager = appComponent.primaryAdLoaderProvider.get()
        // ViewModelProvider keeps the HomeViewModel in this activity's viewModelStore, so a
        // recreated activity gets the same instance instead of a new one from the factory.
        viewModel = ViewModelProvider.create(
            viewModelStore, viewModelFactory, defaultViewModelCreationExtras
        )[HomeViewModel::class]
    }

    override fun injectFragmentDependencies(fragment: Fragment) {

        // If the holder is empty, the catch rebuilds the graph the same way injectDependencies
        // does, so a fragment can still be injected after release has cleared it; the last null
        // check only guards the result.
        val homeComponent = try {
            injectAppComponent()
            HomeComponentHolder.homeComponent
                ?: throw IllegalArgumentException("HomeComponent not initialized. Call createHomeComponent first")
        } catch (e: IllegalArgumentException) {
            injectAppComponent()
            if (HomeComponentHolder.homeComponent == null) {
                val appComponent = HomeComponentHolder.appComponent
                HomeComponentHolder.homeComponent = HomeComponent(
                    appComponent.appComponentImpl, NetworkModule()
                )
            }
            injectAppComponent()
            HomeComponentHolder.homeComponent
                ?: throw IllegalArgumentException("HomeComponent not initialized. Call createHomeComponent first")
        }
        val appComponent = homeComponent.appComponentImpl
        // Each branch sets only the fields that fragment type has. A fragment of any other type
        // goes to the base, whose IllegalArgumentException is thrown outside the try and so
        // reaches the caller.
        when (fragment) {

            is VpnFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                // navigationListener gets its object from the same analytics provider that the
                // activity's own analytics field uses.
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
                // Both casts throw ClassCastException if the providers return another type;
                // nothing here catches it.
                fragment.connectionManager = appComponent.workManagerProvider.get() as VpnConnectionController
                fragment.serviceLauncher = appComponent.serverRepositoryProvider.get() as UsersMeRepository
            }

            is ServerListFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                // ServerListFragment gets the server repository but no navigator.
                fragment.serverRepository = appComponent.serverRepositoryProvider.get() as UsersMeRepository
            }

            is LoginFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is ProfileFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is SettingsFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is AboutFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is UserAgreementDialogFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is FeedbackFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                // No navigator is set for this fragment, nor for TorreRiaConnectedFragment and
                // DeleteFragment.
                fragment.viewModelFactory = homeComponent.viewModelFactory()
            }

            is ReviewFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is SubscriptionFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is PremiumProposeFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is PopupFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is PcAndTvFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is TorreRiaFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is TorreRiaConnectedFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
            }

            is VpnConnectRejectedFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
                fragment.navigator = appComponent.navigatorProvider.get()
            }

            is DeleteFragment -> {
                fragment.logger = appComponent.loggerProvider.get()
                fragment.navigationListener = appComponent.analyticsProvider.get()
                fragment.viewModelFactory = homeComponent.viewModelFactory()
            }


            else -> super.injectFragmentDependencies(fragment)
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Called from the base onCreate, so this collection starts before HomeActivity's own
        // onCreate code runs; every update event is logged and then handed to a new
        // UpdateEventHandler.
        collectWithLifecycle(this, viewModel.updateEvents) { updateEvent ->
            logger.log(logTag, "update event = $updateEvent")
            UpdateEventHandler(this, 2).invoke(updateEvent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs before injection and before the root check.
        abror.sD(this)
        super.onCreate(savedInstanceState)

        // The update manager and result launcher are set up before the isFinishing check.
        // onDestroy unregisters the listener with no check, and registerForActivityResult must be
        // called before the activity reaches STARTED.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        appUpdateManager.registerListener(updateListener)
        updateLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            logger.log(logTag, "update flow result = ${result.resultCode}")
        }

        // A failed injection stops here, before viewModel is read.
        if (isFinishing) return
        val homeViewModel = viewModel
        // flowWithLifecycle collects only between STARTED and STOPPED and ends when the activity
        // is destroyed, even though it is launched in viewModelScope. distinctUntilChanged drops a
        // value the state flow replays on restart if it equals the last one delivered: state A is
        // seen, the activity stops and starts, A is replayed and skipped.
        homeViewModel.appServicesProvider.configStore.stateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach { state -> homeViewModel.onConnectionStateChanged(state) }
            .launchIn(homeViewModel.viewModelScope)

        // Launched again on every onCreate, including recreation, and runs in this activity's
        // lifecycleScope, so it is cancelled when this instance is destroyed.
        lifecycleScope.launch {
            // Setup runs in the activity's own scope, so it is cancelled along with this instance.
            homeViewModel.runSetup(this@HomeActivity)
        }

        // The link from the launching intent is only stored here; onResume hands it on once the
        // screen's events are collected.
        deepLinkUri = getDeepLinkUri(intent)
        // Only an available update starts the flexible flow. If the task completes after
        // onDestroy, updateLauncher is null and nothing starts.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                updateLauncher?.let { launcher ->
                    appUpdateManager.startUpdateFlowForResult(
                        info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The field is cleared before the link is handled, so each link is delivered once, even
        // across later resumes.
        deepLinkUri?.let { uri ->
            deepLinkUri = null
            viewModel.handleDeepLink(uri)
        }
        // The splash's launch setup asked for the user agreement: its dialog opens over home, once.
        if (intent.getBooleanExtra("EXTRA_SHOW_USER_AGREEMENT", false)) {
            // Removing the extra keeps later resumes with the same intent from opening the dialog
            // again.
            intent.removeExtra("EXTRA_SHOW_USER_AGREEMENT")
            UserAgreementDialogFragment().show(supportFragmentManager, null)
        }
        // This is checked on every resume, so an already downloaded flexible update is installed
        // when the user comes back to the screen.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // This replaces getIntent, so the user-agreement extra check in onResume reads the new
        // intent.
        setIntent(intent)

        val uri = getDeepLinkUri(intent)
        // An intent without a link keeps any link still pending. Android calls onResume after
        // onNewIntent, and onResume delivers the link.
        if (!uri.isNullOrBlank()) {
            deepLinkUri = uri
        }
    }

    override fun onStart() {
        super.onStart()
        // viewModel is lateinit; the check keeps an unset property from being read and throwing.
        if (isViewModelInitialized) {
            viewModel.checkVpnSessionState(this)
        }
    }

    override fun onDestroy() {
        // super.onDestroy has already run release, which clears the shared home graph.
        super.onDestroy()
        appUpdateManager.unregisterListener(updateListener)
        updateLauncher = null
    }

    /** The screens' navigation steps, carried out on the navigation host's controller. */
    override fun onNavigationEffect(effect: NavigationEffect) {
        super.onNavigationEffect(effect)
        // A step that comes before the first composition has added the navigation host waits for it.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_container) as? NavHostFragment)
            ?.navController ?: return run { window.decorView.post { onNavigationEffect(effect) } }
        when (effect) {
            // Effect types not listed fall through the when and only get the base log entry.
            PremiumServerClicked -> navController.navigate(R.id.premiumProposeFragment)
            // popBackStack with inclusive false pops every destination above vpnFragment and
            // leaves vpnFragment on top; an OpenDeepLink opens torreRiaFragment with its uri as
            // the initialLink argument.
            SelectedWhileConnected, SelectedWhileDisconnected -> navController.popBackStack(R.id.vpnFragment, false)
            is OpenDeepLink -> navController.navigate(R.id.torreRiaFragment, bundleOf("initialLink" to effect.uri))
        }
    }

    /**
     * With the holder empty, the next injectDependencies or fragment injection builds a fresh
     * graph.
     */
    override fun release() {
        injectAppComponent()
        HomeComponentHolder.homeComponent = null
    }


    companion object {
        // Takes the link from the explicit extra first, then from the intent data.
        fun getDeepLinkUri(intent: Intent?): String? {
            return (intent?.getStringExtra("EXTRA_ONES_DEEP_LINK_URI")
                ?: intent?.data?.toString())?.takeIf { uri ->
                uri.startsWith("ones://")
            }
        }
    }


}
