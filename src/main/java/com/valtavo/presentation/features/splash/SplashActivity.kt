/*
 * Runs the launch screen: it takes its view model and helpers from the app component, holds the
 * system splash, starts the launch work, and opens the home screen when the view model's state
 * says so. injectDependencies must set viewModel before observeEvents and onCreate use it.
 * onCreate calls proceedLaunch, and the collector in observeEvents turns each resulting state into
 * navigation. On a device that CommonUtils reports as rooted, only a non-cancelable dialog is
 * shown and the launch work is never started.
 */
package com.valtavo.presentation.features.splash

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.common.collect.ImmutableMap
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.valtavo.presentation.base.activity.BaseActivity
import injection.ComponentHolder as AppComponentHolder
import di.ViewModelFactory
import extensions.collectFlowAndStateWhileActivityStarted
import kotlinx.coroutines.launch
import proxy.ProxyService
import app.support.OpenUserAgreement
import app.support.VpnConfigSetup
import splash.VpnConfigSetupState

class SplashActivity : BaseActivity<VpnConfigSetup>(true) {

    /* ---------------------------------------------------------------------
     * Dependencies
     * ------------------------------------------------------------------- */

    lateinit var navigator: ProxyService

    companion object {
        const val LAUNCH_STATE = 0
    }

    /**
     * Takes every dependency from the app component, so injectAppComponent has to run first; the
     * factory maps only VpnConfigSetup, so the lookup at the end depends on that one entry.
     */
    override fun injectDependencies() {
        injectAppComponent()
        val component = AppComponentHolder.appComponent

        logger = component.loggerProvider.get()
        analytics = component.vpnProvider.get()

        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(VpnConfigSetup::class.java, component.mainViewModelFactory)
        )
        appOpenAdManager = component.primaryAdLoaderProvider.get()
        navigator = component.navigatorProvider.get()

        // The view model is scoped to this activity's viewModelStore, so the same VpnConfigSetup
        // instance outlives configuration changes.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[VpnConfigSetup::class]
    }

    /* ---------------------------------------------------------------------
     * Observers
     * ------------------------------------------------------------------- */

    override fun observeEvents() {
        super.observeEvents()
        collectFlowAndStateWhileActivityStarted(viewModel.stateFlow) { data ->
            when (data) {
                // Each of the three handled states ends in moveToNextScreen; any other state goes
                // to the empty else and changes nothing, so the splash stays up.
                VpnConfigSetupState.MoveToNextScreen -> moveToNextScreen()
                // The agreement is asked on the home screen, in its dialog.
                OpenUserAgreement -> moveToNextScreen(showUserAgreement = true)
                // As after a failed setup, the next screen still opens.
                is VpnConfigSetupState.Error -> {
                    showError(data.message)
                    moveToNextScreen()
                }
                else -> {}
            }
        }
    }

    /* --------------------------------------------------------------------- */
    /*  Lifecycle                                                            */
    /* --------------------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen is called before super.onCreate, as the splashscreen library
        // requires.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        // super.onCreate may already have finished the activity; returning here stops the root
        // check and the launch work from running on it.
        if (isFinishing) return

        // On this branch proceedLaunch is never called, so no state arrives and no navigation
        // follows.
        if (CommonUtils.isRooted()) {
            val builder = AlertDialog.Builder(this)
                .setTitle("Root Access Detected")
                .setMessage("Unfortunately, the app cannot work on rooted devices for security reasons.")
                .setPositiveButton(android.R.string.ok) { dialog, _ ->

                    dialog.dismiss()
                }
                .setCancelable(false)

            val alertDialog = builder.create()
            alertDialog.show()

        } else {

            // The condition always returns true, so the system splash stays over the content for
            // as long as this activity is shown.
            splashScreen.setKeepOnScreenCondition { true }

            // The outcome of the launch comes back only through stateFlow, which is collected in
            // observeEvents.
            viewModel.proceedLaunch(this)
        }
    }

    /* --------------------------------------------------------------------- */
    /*  Compose content                                                      */
    /* --------------------------------------------------------------------- */

    override fun createContent(): @Composable () -> Unit = {
        SplashScreenContent()
    }

    fun onViewReady() = Unit

    /* --------------------------------------------------------------------- */
    /*  Navigation & error helpers                                           */
    /* --------------------------------------------------------------------- */

    private fun moveToNextScreen(showUserAgreement: Boolean = false) {
        // Running in lifecycleScope cancels goToHome if the activity is destroyed before it
        // completes.
        lifecycleScope.launch {
            ProxyService.goToHome(this@SplashActivity, navigator, showUserAgreement)
        }
    }

    override fun release() {

    }

    /**
     * A short toast is the only error feedback.
     */
    private fun showError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
