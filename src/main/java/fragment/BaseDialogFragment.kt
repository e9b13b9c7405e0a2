/*
 * Base dialog that injects its dependencies through the hosting BaseActivity on attach, logs
 * lifecycle callbacks under the class's simple name, reports a screen-viewed event on create, and
 * returns a ComposeView that the subclass fills in createContent. Because injection happens in
 * onAttach and may fail, later callbacks check that logger was set before logging. Most lifecycle
 * hooks are final, while subclasses may still override onCreate, onDestroy, getTheme,
 * isDeleteFragment and registerWithActivity.
 */
package fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import com.valtavo.R
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.delete.DeleteFragment
import app.analytics2.ScreenViewedEvent
import logging.Logger
import screens.ScreenName
import app.analytics.AnalyticsLogger
import androidx.compose.ui.platform.ComposeView as ContentView
import javax.inject.Inject

abstract class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    @JvmField
    var navigationListener: AnalyticsLogger? = null

    /**
     * Simple name of the concrete subclass, used as the log tag and as the analytics screen name.
     */
    val logTag: String = javaClass.simpleName

    /**
     * True for DeleteFragment and its subclasses; onStart uses it to widen the dialog window.
     */
    open fun isDeleteFragment(): Boolean = this is DeleteFragment

    /**
     * Casts the host to BaseActivity, so any other host fails with ClassCastException, which
     * onAttach does not catch.
     */
    open fun registerWithActivity() {
        (requireActivity() as BaseActivity<*>).injectFragmentDependencies(this)
    }


    @CallSuper
    final override fun onAttach(context: Context) {
        super.onAttach(context)

        // An IllegalArgumentException from registration is swallowed, which can leave logger
        // unset; the isInitialized checks in the other callbacks cover that case.
        try {
            registerWithActivity()
            logger.log(logTag, "onAttach", null)

        } catch (exc: IllegalArgumentException) {

        }
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {

        val tag = logTag
        // Reading an unset lateinit would throw, so logging is skipped until injection has run.
        if (this::logger.isInitialized) {
            logger.log(tag, "onCreate: savedInstanceState = $savedInstanceState", null)
        }


        // Tracking runs before super.onCreate and only if analytics was injected; a subclass named
        // FooDialog reports ScreenName("FooDialog").
        val analytics = navigationListener
        if (analytics != null) {
            val screenName = ScreenName(tag)
            analytics.trackAction(ScreenViewedEvent(screenName))
        }


        super.onCreate(savedInstanceState)

    }

    override fun getTheme(): Int {
        return R.style.Theme_VPNUltraAndroid_DialogFragment
    }

    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (this::logger.isInitialized) logger.log(logTag, "onCreateView", null)
        // Runs on every view creation, so any earlier non-cancelable setting is overwritten to
        // true.
        isCancelable = true
        // The Compose view is built on the fragment's context and filled by createContent before
        // it becomes the root view.
        return ContentView(requireContext()).apply { createContent(contentView = this) }
    }

    /**
     * Create the content of the fragment. onCreateView() is taken care of by BaseDialogFragment.
     *
     * @param contentView: Content will be placed into this view.
     */
    abstract fun createContent(contentView: ContentView)

    @CallSuper
    override fun onDestroy() {
        if (this::logger.isInitialized) logger.log(logTag, "onDestroy", null)
        super.onDestroy()
    }

    @CallSuper
    final override fun onDestroyView() {
        if (this::logger.isInitialized) logger.log(logTag, "onDestroyView", null)
        super.onDestroyView()
    }

    @CallSuper
    final override fun onDetach() {
        if (this::logger.isInitialized) logger.log(logTag, "onDetach", null)
        super.onDetach()
    }

    @CallSuper
    final override fun onPause() {
        if (this::logger.isInitialized) logger.log(logTag, "onPause", null)
        super.onPause()
    }

    @CallSuper
    final override fun onResume() {
        if (this::logger.isInitialized) logger.log(logTag, "onResume", null)
        super.onResume()
    }

    @CallSuper
    final override fun onSaveInstanceState(outState: Bundle) {
        if (this::logger.isInitialized) logger.log(logTag, "onSaveInstanceState", null)
        super.onSaveInstanceState(outState)
    }

    @CallSuper
    final override fun onStart() {
        if (this::logger.isInitialized) logger.log(logTag, "onStart", null)
        super.onStart()

        // Delete dialogs span the full width and wrap their height; with no dialog or window,
        // nothing changes.
        if (isDeleteFragment()) {
            dialog?.window?.setLayout(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }


    }

    @CallSuper
    final override fun onStop() {
        if (this::logger.isInitialized) logger.log(logTag, "onStop", null)
        super.onStop()
    }
}
