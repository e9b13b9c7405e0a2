/*
 * Base for fragments whose screen is a Compose view tied to a view model: each lifecycle callback
 * is logged under the class's simple name, and the callbacks marked final cannot be overridden by
 * subclasses. Dependencies are requested from the host activity during onAttach. View binding and
 * view-model observation happen only once the view model is set. Creation also reports a
 * screen-viewed analytics event named after the class.
 */
package app.ui3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.valtavo.data.repositories.TaggedLambda
import com.valtavo.presentation.base.activity.BaseActivity
import app.analytics.AnalyticsLogger
import app.analytics2.ScreenViewedEvent
import screens.ScreenName as ScreenInfo
import di.ViewModelFactory as ViewModelProvisioner
import logging.Logger
import app.base.BaseViewModel
import util.LiveDataUtils as Observers
import effects.UiEffect
import kotlinx.coroutines.flow.filterIsInstance

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    /**
     * Set from outside; callbacks other than onAttach check it is initialized before logging.
     */
    lateinit var logger: Logger

    lateinit var viewModelFactory: ViewModelProvisioner

    /**
     * Also the screen name in the screen-viewed event sent from onCreate.
     */
    @JvmField
    val logTag: String = javaClass.simpleName

    @JvmField
    var navigationListener: AnalyticsLogger? = null

    /**
     * Must be set before onCreateView and onViewCreated, or binding and observing are skipped for
     * that view.
     */
    lateinit var viewModel: VM

    fun requireViewModel(): VM = viewModel

    /**
     * Requires the host to be a BaseActivity; any other host fails the cast.
     */
    open fun attachToBaseActivity() {
        (requireActivity() as BaseActivity<*>).injectFragmentDependencies(this)
    }

    open fun observeViewModel() {
        // The one event stream also carries the screen's own events; only the effects reach the handler.
        Observers.observe(this, viewModel.events.filterIsInstance<UiEffect>(), TaggedLambda(this, 10))
    }

    /**
     * Called with the fresh ComposeView from onCreateView, only when the view model is set.
     */
    abstract fun bindView(view: ComposeView)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // An IllegalArgumentException from injection is swallowed, which also skips the attach
        // log.
        try {
            attachToBaseActivity()
            // Not guarded like the other logs, so injection must have set the logger by now.
            logger.log(
                logTag,
                "onAttach",
                null
            )
        } catch (_: IllegalArgumentException) {
        }
    }

    override fun onCreate(bundle: Bundle?) {
        if (::logger.isInitialized) {
            logger.log(
                logTag,
                "onCreate: savedInstanceState = $bundle",
                null
            )
        }
        // Sent before super.onCreate on each creation, including re-creation from saved state;
        // skipped while no listener is set.
        navigationListener?.trackAction(ScreenViewedEvent(ScreenInfo(logTag)))
        super.onCreate(bundle)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onCreateView",
            null
        )
        // A new view every time, so a recreated view is bound again.
        val view = ComposeView(requireContext())
        if (::viewModel.isInitialized) {
            bindView(view)
        }
        return view
    }

    override fun onDestroy() {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onDestroy",
            null
        )
        super.onDestroy()
    }

    final override fun onDestroyView() {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onDestroyView",
            null
        )
        super.onDestroyView()
    }

    final override fun onDetach() {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onDetach",
            null
        )
        super.onDetach()
    }

    final override fun onHiddenChanged(z: Boolean) {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onHiddenChanged: $z",
            null
        )
        super.onHiddenChanged(z)
    }

    final override fun onPause() {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onPause",
            null
        )
        super.onPause()
    }

    override fun onResume() {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onResume",
            null
        )
        super.onResume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onSaveInstanceState",
            null
        )
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onStart",
            null
        )
        super.onStart()
    }

    final override fun onStop() {
        if (::logger.isInitialized) logger.log(
            logTag,
            "onStop",
            null
        )
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Subclasses overriding this must call super, or view-model observation is skipped.
        if (::viewModel.isInitialized) {
            observeViewModel()
        }
    }
}
