/*
 * Provides the shared activity shell. A subclass fills in its dependencies in injectDependencies,
 * which onCreate calls before anything else. onCreate then draws the subclass's composable content
 * under a bottom-aligned banner overlay, starts collecting the view model's events and registers
 * the back callback. Events from the view model, and messages that screens pass to
 * onMessageEffect, go through the same toast and snackbar paths. Navigation effects go to
 * onNavigationEffect, for a subclass to carry out. The lifecycle callbacks only log, and onDestroy
 * hands cleanup to release.
 */
package com.valtavo.presentation.base.activity

import ads.interstitial.AppOpenAdManager
import app.analytics.AnalyticsLogger
import app.analytics2.ScreenViewedEvent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import backpress.BackPressedCallback
import effects.MessageEffect
import effects.NavigationEffect
import app.activity.showAd
import app.banner.BannerHost
import app.server.ContentLambda
import h0.s_2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.valtavo.presentation.di.PresentationInjectorProvider
import errors.InitializationException
import flows.collectWithLifecycle
import di.ViewModelFactory
import kotlinx.coroutines.launch
import logging.Logger
import screens.ScreenName
import app.base.BaseViewModel
import app.base.SnackbarMessage
import app.base.ToastMessage

/**
 * isEnabled is only passed to the back callback as its starting state; the no-argument constructor
 * passes true.
 */
abstract class BaseActivity<VM : BaseViewModel>(isEnabled: Boolean) : AppCompatActivity() {

    lateinit var logger: Logger

    lateinit var analytics: AnalyticsLogger

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var appOpenAdManager: AppOpenAdManager

    lateinit var viewModel: VM

    /**
     * The default content is empty; the returned lambda is called inside setContent before the
     * banner Box, so the banner draws on top of it.
     */
    open fun createContent(): @Composable () -> Unit = {}

    val logTag: String = javaClass.simpleName

    val bannerHost = BannerHost()

    val backPressedCallback = BackPressedCallback(isEnabled, this)

    // Subclasses cannot check a lateinit property of this class themselves.
    protected val isViewModelInitialized: Boolean
        get() = ::viewModel.isInitialized

    /**
     * Must set at least logger, analytics and viewModel, which onCreate and observeEvents read; an
     * IllegalArgumentException or InitializationException thrown here becomes finish() in
     * onCreate.
     */
    abstract fun injectDependencies()

    /**
     * By default every fragment is rejected with an IllegalArgumentException naming its class; a
     * host that builds fragments overrides this.
     */
    open fun injectFragmentDependencies(fragment: Fragment) {
        throw IllegalArgumentException("injectFragmentDependencies does not support fragment - ${fragment::class.java}")
    }

    fun injectAppComponent() {
        application as PresentationInjectorProvider
    }

    constructor() : this(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        // If injection fails, finish() is only requested; super.onCreate must still be called,
        // and the rest of onCreate is skipped.
        try {
            injectDependencies()
            logger.log(
                logTag, "onCreate, clean start = ${(savedInstanceState == null)}"
            )

            analytics.trackAction(
                ScreenViewedEvent(
                    screenName = ScreenName(name = logTag)
                )
            )

        } catch (e: IllegalArgumentException) {
            finish()
        } catch (e: InitializationException) {
            finish()
        }

        super.onCreate(savedInstanceState)
        // After a failed injection viewModel may be unset, so drawing content or reading
        // viewModel.events past this point would throw.
        if (isFinishing) return

        // The app refuses to run on rooted devices.
        if (CommonUtils.isRooted()) {
            AlertDialog.Builder(this).setTitle("Root Access Detected")
                .setMessage("Unfortunately, the app cannot work on rooted devices for security reasons.")
                .setCancelable(false).setPositiveButton(android.R.string.ok) { _, _ ->
                    finishAffinity()
                }.create().show()
            // Returning here also leaves out the content, the event collection and the back
            // callback while the dialog is shown.
            return
        }

        enableEdgeToEdge()
        setContent {
            // The activity's messages (bannerHost) show over its content, in the banner's own body.
            createContent()()
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                val banner = bannerHost.bannerState.value
                // A null banner hides the overlay, animating it out; a non-null one shows it.
                AnimatedVisibility(banner != null) {
                    ContentLambda(banner, bannerHost.bannerState).invoke(this, s_2(currentComposer), 0)
                }
            }
        }
        // Runs after setContent and needs the viewModel that injectDependencies set.
        observeEvents()

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onStart() {
        logger.log(logTag, "onStart")
        super.onStart()
    }

    override fun onResume() {
        logger.log(logTag, "onResume")
        super.onResume()
    }

    final override fun onPause() {
        logger.log(logTag, "onPause")
        super.onPause()
    }

    final override fun onStop() {
        logger.log(logTag, "onStop")
        super.onStop()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        logger.log(logTag, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    final override fun onRestart() {
        logger.log(logTag, "onRestart")
        super.onRestart()
    }

    override fun onDestroy() {
        // When finish() is called inside onCreate, Android goes straight to onDestroy, so after a
        // failed injection logger may never have been set.
        if (::logger.isInitialized) {
            logger.log(logTag, "onDestroy")
        }
        super.onDestroy()
        // release runs on every destroy, including one that follows a failed injection.
        release()
    }

    abstract fun release()

    /** Back from a screen that cannot go further up: the activity's own back handling. */
    fun handleBackPressed() {
        backPressedCallback.handleOnBackPressed()
    }

    open fun observeEvents() {
        // Events of any other kind are ignored, because the when has no else branch.
        collectWithLifecycle(this, viewModel.events) { event ->
            when (event) {
                is ToastMessage -> showToast(event)
                is SnackbarMessage -> showSnackbar(event)
                is NavigationEffect -> onNavigationEffect(event)
            }
        }
    }

    /** A screen's message: shown like the activity's own. */
    fun onMessageEffect(effect: MessageEffect) {
        when (effect) {
            is ToastMessage -> showToast(effect)
            is SnackbarMessage -> showSnackbar(effect)
        }
    }

    /** A screen's navigation step; an activity that hosts screens carries it out. */
    open fun onNavigationEffect(effect: NavigationEffect) {
        logger.log(logTag, "onNavigationEffect: $effect")
    }

    fun showToast(toast: ToastMessage) {
        Toast.makeText(this, toast.message, toast.duration).show()
    }

    fun showSnackbar(snackbar: SnackbarMessage) {
        // Launched in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            showAd(snackbar)
        }
    }
}
